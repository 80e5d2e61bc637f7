/*
 * Registers the app's dependency definitions on a ModuleDefinition receiver through ComposeCache.
 * Each registration wraps a class key, the ROOT qualifier and a shared ViewModelDefinitions
 * instance in a FactoryBeanDefinition, and that instance's invoke builds the object.
 * CooperationLoader goes through registerSingle, while SafeInvoker, SafeInvoker2 and eight
 * account.ui types go through registerFactory. The CooperationLoader registration is the only one
 * whose result is kept, and eager modules add it to definitions.
 */
package app.di3

import account.ui.AccountViewModel
import account.ui.AccountViewModel2
import account.ui.AccountViewModel3
import account.ui.AccountViewState
import account.ui.BookmarkViewModel
import account.ui.CooperationViewModel
import account.ui.ProfileViewModel
import account.ui.ShareViewModel
import app.cooperation.CooperationLoader
import app.invoke.SafeInvoker
import app.invoke.SafeInvoker2
import registry.ComposeCache
import module.ModuleDefinition
import koin.definition.FactoryBeanDefinition
import qualifier.KoinQualifiers

/**
 * Each ViewModelDefinitions constant passed below builds exactly the class it is registered under.
 * For example, downloadViewModel has kind 10, which falls to the else branch and builds
 * CooperationViewModel. Pairing a class with a different constant would hand out an object of the
 * wrong type.
 */
val AppModule: ModuleDefinition.() -> Unit = {
    val loaderFactory = ComposeCache.registerSingle(
        FactoryBeanDefinition(
            KoinQualifiers.ROOT,
            CooperationLoader::class,
            ViewModelDefinitions.singleDefinition,
            1
        ),
        this
    )
    if (isEager) {
        // Only the loader's definition is appended here, and only when the module is eager; the
        // factory registrations below never reach this list.
        definitions.add(loaderFactory)
    }
    ComposeCache.registerFactory(
        FactoryBeanDefinition(
            KoinQualifiers.ROOT,
            SafeInvoker::class,
            ViewModelDefinitions.factoryDefinition,
            2
        ),
        this
    )
    ComposeCache.registerFactory(
        FactoryBeanDefinition(
            KoinQualifiers.ROOT,
            SafeInvoker2::class,
            ViewModelDefinitions.secondFactoryDefinition,
            2
        ),
        this
    )
    ComposeCache.registerFactory(
        FactoryBeanDefinition(
            KoinQualifiers.ROOT,
            ProfileViewModel::class,
            ViewModelDefinitions.repositoryViewModel,
            2
        ),
        this
    )
    ComposeCache.registerFactory(
        FactoryBeanDefinition(
            KoinQualifiers.ROOT,
            BookmarkViewModel::class,
            ViewModelDefinitions.bookmarkViewModel,
            2
        ),
        this
    )
    ComposeCache.registerFactory(
        FactoryBeanDefinition(
            KoinQualifiers.ROOT,
            AccountViewState::class,
            ViewModelDefinitions.searchViewModel,
            2
        ),
        this
    )
    ComposeCache.registerFactory(
        FactoryBeanDefinition(
            KoinQualifiers.ROOT,
            AccountViewModel2::class,
            ViewModelDefinitions.playerViewModel,
            2
        ),
        this
    )
    ComposeCache.registerFactory(
        FactoryBeanDefinition(
            KoinQualifiers.ROOT,
            AccountViewModel::class,
            ViewModelDefinitions.queueViewModel,
            2
        ),
        this
    )
    ComposeCache.registerFactory(
        FactoryBeanDefinition(
            KoinQualifiers.ROOT,
            CooperationViewModel::class,
            ViewModelDefinitions.downloadViewModel,
            2
        ),
        this
    )
    ComposeCache.registerFactory(
        FactoryBeanDefinition(
            KoinQualifiers.ROOT,
            AccountViewModel3::class,
            ViewModelDefinitions.notificationViewModel,
            2
        ),
        this
    )
    ComposeCache.registerFactory(
        FactoryBeanDefinition(
            KoinQualifiers.ROOT,
            ShareViewModel::class,
            ViewModelDefinitions.libraryViewModel,
            2
        ),
        this
    )
}
