package app.plugins

import java.util.ServiceConfigurationError
import java.util.ServiceLoader
import org.acra.config.CoreConfiguration
import org.acra.ErrorReporter
import app.ui.dispatch.DispatchLambda

class PluginLoader : b_2 {
    override fun <T : a> a(
        config: CoreConfiguration,
        serviceClass: Class<T>,
    ): ArrayList<T> {
        // Each plugin is kept only when kind 1 returns true for it, that is, when enabled(config)
        // holds.
        val filter = DispatchLambda(config, 1)
        val plugins: ArrayList<T> = ArrayList()
        // Services are looked up through the class loader that loaded PluginLoader.
        val serviceLoader = ServiceLoader.load(serviceClass, PluginLoader::class.java.classLoader)
        val log: ErrorReporter = org.acra.ACRA.a
        val iterator: Iterator<T> = serviceLoader.iterator()
        while (true) {
            try {
                // If hasNext throws ServiceConfigurationError, loading stops, but the plugins
                // gathered so far are still returned.
                if (!iterator.hasNext()) {
                    break
                }
            } catch (e: ServiceConfigurationError) {
                val log2 = org.acra.ACRA.a
                val log3 = org.acra.ACRA.a
                android.support.v4.media.session.b_2.i("Broken ServiceLoader for ".plus(serviceClass.simpleName), e)
                break
            }
            // A ServiceConfigurationError from next() is logged, and the loop goes on.
            try {
                val plugin: T = iterator.next()
                if (filter.invoke(plugin) as Boolean) {
                    val log4 = org.acra.ACRA.a
                    plugins.add(plugin)
                } else {
                    val log5 = org.acra.ACRA.a
                }
            } catch (e: ServiceConfigurationError) {
                val log6 = org.acra.ACRA.a
                android.support.v4.media.session.b_2.i("Unable to load ".plus(serviceClass.simpleName), e)
            }
        }
        return plugins
    }
}
