/*
 * Wires the Koin dependency graph for the service and novel-reading layers. GetProfileContinuation
 * is the one shared singleton, while every other type, view models included, is a factory that
 * Koin builds afresh on each lookup. The constructor-reference DSL resolves each constructor
 * parameter from the graph, so every parameter type must also be registered.
 */
package app.di6

import novel.ui.NovelPageCountViewModel
import novel.NovelViewModel
import novel.ui.NovelViewModel2
import novel.ui.PagerViewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import app.actions.ApplyAction
import app.actions.CacheHolder
import app.actions.CallbackHolder
import service.ClickHolder
import app.actions.ClientHolder
import app.actions.ControllerHolder
import service.DeviceIdHolder
import app.actions.DispatcherHolder
import app.actions.FetchAction
import service.FetchTokenCoroutine
import service.GetProfileContinuation
import app.actions.ListenerHolder
import app.actions.ManagerHolder
import app.actions.ObserverHolder
import app.actions.ParserHolder
import app.actions.PrecomputedTextFilter
import service.ProfileHolder
import app.actions.ProviderHolder
import app.actions.ReaderHolder
import app.actions.ReceiverHolder
import app.actions.RepositoryHolder
import app.actions.ServiceHolder
import app.actions.SessionHolder
import app.actions.SignatureReader
import service.StateHolder
import app.actions.StoreHolder
import app.actions.SubmitAction

/**
 * Has no effect until it is passed to startKoin or loadKoinModules.
 */
val ServiceModule = module {
    // singleOf creates one instance on first request and hands that same object to every later
    // consumer, so any state it holds is shared.
    singleOf(::GetProfileContinuation)
    // factoryOf gives each injection point its own instance, so nothing held by these types
    // carries over between consumers.
    factoryOf(::FetchTokenCoroutine)
    factoryOf(::ProfileHolder)
    factoryOf(::ControllerHolder)
    factoryOf(::ClickHolder)
    factoryOf(::FetchAction)
    factoryOf(::ListenerHolder)
    factoryOf(::SignatureReader)
    factoryOf(::CallbackHolder)
    factoryOf(::RepositoryHolder)
    factoryOf(::ParserHolder)
    factoryOf(::ApplyAction)
    factoryOf(::CacheHolder)
    factoryOf(::SessionHolder)
    factoryOf(::DispatcherHolder)
    factoryOf(::SubmitAction)
    factoryOf(::ManagerHolder)
    factoryOf(::DeviceIdHolder)
    factoryOf(::ReceiverHolder)
    factoryOf(::StateHolder)
    factoryOf(::ReaderHolder)
    factoryOf(::ObserverHolder)
    factoryOf(::ClientHolder)
    factoryOf(::ServiceHolder)
    factoryOf(::ProviderHolder)
    factoryOf(::StoreHolder)
    factoryOf(::PrecomputedTextFilter)
    // These use factoryOf rather than viewModelOf, so Koin builds a new object per lookup instead
    // of keeping one in a ViewModelStore.
    factoryOf(::NovelViewModel)
    factoryOf(::NovelViewModel2)
    factoryOf(::NovelPageCountViewModel)
    factoryOf(::PagerViewModel)
}
