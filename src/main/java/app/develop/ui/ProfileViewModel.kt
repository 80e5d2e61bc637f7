package app.develop.ui

import state.LoadState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The test uploader list's view model, as its screen, its top bar and DispatchLambda name it. */
typealias ProfileViewModel = DomainListViewModel

/** The list's load state: null until the load starts, then loading, the uploaders or the error. */
@Suppress("UNCHECKED_CAST")
val DomainListViewModel.state get() = domainState as MutableStateFlow<LoadState<*>?>

/** The same state, read only, as the list collects it. */
@Suppress("UNCHECKED_CAST")
val DomainListViewModel.uploaders get() = domainStateFlow as StateFlow<LoadState<*>?>

/** Where the uploaders come from. */
val DomainListViewModel.domainFetcher get() = domainHolder

/** Where a tapped uploader's page opens. */
val DomainListViewModel.navigator get() = appConfig
