/*
 * Discovers each registered provider of the requested plugin type through ServiceLoader, using
 * this class's class loader. It returns the providers whose enabled check passes for the
 * configuration, in discovery order. A provider-configuration error from hasNext ends the scan. An
 * error from next is logged and only that provider is skipped.
 */
package app.plugins

import java.util.ServiceConfigurationError
import java.util.ServiceLoader
import org.acra.config.CoreConfiguration
import org.acra.log.ACRALog
import app.ui.dispatch.DispatchLambda

class PluginLoader : org.acra.plugins.PluginLoader {
    override fun <T : org.acra.plugins.Plugin> loadEnabled(
        config: CoreConfiguration,
        serviceClass: Class<T>,
    ): ArrayList<T> {
        // Kind 1 casts each candidate to Plugin and returns its enabled(config) result, which
        // decides whether it is kept.
        val filter = DispatchLambda(config, 1)
        val plugins: ArrayList<T> = ArrayList()
        val serviceLoader = ServiceLoader.load(serviceClass, PluginLoader::class.java.classLoader)
        val log: ACRALog = org.acra.ACRA.log
        val iterator: Iterator<T> = serviceLoader.iterator()
        while (true) {
            try {
                if (!iterator.hasNext()) {
                    break
                }
            } catch (e: ServiceConfigurationError) {
                val log2 = org.acra.ACRA.log
                val log3 = org.acra.ACRA.log
                org.acra.ACRA.log.e(org.acra.ACRA.LOG_TAG, "Broken ServiceLoader for ".plus(serviceClass.simpleName), e)
                break
            }
            try {
                val plugin: T = iterator.next()
                if (filter.invoke(plugin) as Boolean) {
                    val log4 = org.acra.ACRA.log
                    plugins.add(plugin)
                } else {
                    val log5 = org.acra.ACRA.log
                }
            } catch (e: ServiceConfigurationError) {
                val log6 = org.acra.ACRA.log
                // Iteration continues after this, so one provider that cannot be loaded does not
                // drop the rest.
                org.acra.ACRA.log.e(org.acra.ACRA.LOG_TAG, "Unable to load ".plus(serviceClass.simpleName), e)
            }
        }
        return plugins
    }
}
