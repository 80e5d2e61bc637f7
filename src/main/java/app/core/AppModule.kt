/*
 * Applying this object to a Koin Module registers its definitions. Their get() calls resolve only
 * when an instance is requested, so AppInfo and ConfigLoader must be defined in some loaded module
 * before any of these are asked for.
 */
package app.core

import app.init.ProductionFetcher
import app.init.SdkInitializer
import app.init.SessionHolder
import app.init.TokenHolder
import app.model.AppInfo
import app.prefs.ConfigLoader
import org.koin.core.module.Module
import proxy.ProxyAddressResolver

/**
 * Koin definitions: one shared [ProxyAddressResolver] and factories for the services built on it.
 */
object AppModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Declared as single, so every service built by the factories below receives this same
        // resolver, while each request for a factory builds a new service.
        module.single { ProxyAddressResolver(get<AppInfo>()) }
        module.factory { SdkInitializer(get<ProxyAddressResolver>(), get<ConfigLoader>()) }
        module.factory { ProductionFetcher(get<ProxyAddressResolver>(), get<ConfigLoader>()) }
        module.factory { SessionHolder(get<ProxyAddressResolver>()) }
        module.factory { TokenHolder(get<ProxyAddressResolver>()) }
    }
}
