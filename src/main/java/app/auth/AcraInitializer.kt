package app.auth

import kotlin.jvm.internal.Lambda
import org.acra.data.StringFormat

class AcraInitializer(arity: Int) : Lambda<Unit>(arity), (org.acra.config.CoreConfigurationBuilder) -> Unit {

    override fun invoke(builder: org.acra.config.CoreConfigurationBuilder) {
        builder.buildConfigClass = BuildInfo::class.java
        val format = StringFormat.JSON
        builder.reportFormat = format
        val plugins = builder.pluginConfigurations
        val toastBuilder = org.acra.config.ToastConfigurationBuilder()
        toastBuilder.text =
            "\u62b1\u6b49\u9020\u6210\u60a8\u7684\u4e0d\u4fbf\uff0c\u8acb\u5c07\u5831\u544a\u56de\u8986\u7d66\u958b\u767c\u4eba\u54e1"
        // Throws IllegalStateException if the text delegate still holds null after assignment.
        val toast = toastBuilder.build()
        // When a plugin list already exists, the toast is appended to it. Otherwise
        // the value is built from the toast alone.
        val updated = if (plugins != null) plugins + toast else listOf(toast)
        builder.pluginConfigurations = updated
    }

    companion object {
        @JvmField
        val INSTANCE = AcraInitializer(1)
    }
}
