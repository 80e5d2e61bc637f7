/*
 * Registers Analytics with Koin as a factory, so ServiceFactory builds a new one on each lookup.
 */
package app.di

import app.analytics.Analytics
import org.koin.dsl.module

val cacheModule = module {
    factory<Analytics>(definition = ServiceFactory)
}
