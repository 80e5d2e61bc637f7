package app.auth

import kotlin.jvm.internal.DefaultConstructorMarker
import kotlin.jvm.internal.Lambda
import org.acra.data.StringFormat

class AcraInitializer(arity: Int) : Lambda<Unit>(arity), (org.acra.config.CoreConfigurationBuilder) -> Unit {

    override fun invoke(builder: org.acra.config.CoreConfigurationBuilder) {
        // The delegated properties are addressed by their index in this array.
        val properties = org.acra.config.CoreConfigurationBuilder.D
        builder.p.o(builder, properties[14], BuildInfo::class.java)
        val format = StringFormat.JSON
        builder.z.o(builder, properties[24], format)
        val pluginsDelegate = builder.C
        val plugins = pluginsDelegate.e(builder, properties[27]) as List<*>?
        val toastBuilder = org.acra.config.ToastConfigurationBuilder()
        val toastProperties = org.acra.config.ToastConfigurationBuilder.e
        val textDelegate = toastBuilder.c
        textDelegate.o(
            toastBuilder,
            toastProperties[1],
            "\u62b1\u6b49\u9020\u6210\u60a8\u7684\u4e0d\u4fbf\uff0c\u8acb\u5c07\u5831\u544a\u56de\u8986\u7d66\u958b\u767c\u4eba\u54e1"
        )
        // Throws IllegalStateException if the text delegate still holds null after assignment.
        if (textDelegate.e(toastBuilder, toastProperties[1]) as String? == null) {
            throw IllegalStateException("text must be assigned.")
        }
        // The toast configuration is created through its synthetic constructor that fills in defaults.
        val constructor = lf.k_2::class.java.getConstructor(
            Boolean::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java
        )
        val enabled = toastBuilder.b.e(toastBuilder, toastProperties[0]) as Boolean?
        val text = textDelegate.e(toastBuilder, toastProperties[1]) as String?
        val duration = toastBuilder.d.e(toastBuilder, toastProperties[2]) as Int?
        val toast = constructor.newInstance(enabled ?: false, text, duration ?: 0, toastBuilder.a, null)
        // When a plugin list already exists, nd.s_2.M0 combines it with the toast. Otherwise
        // z.h_2.B builds the value from the toast alone.
        val updated = if (plugins != null) nd.s_2.M0(toast, plugins) else z.h_2.B(toast)
        pluginsDelegate.o(builder, properties[27], updated)
    }

    companion object {
        @JvmField
        val INSTANCE = AcraInitializer(1)
    }
}
