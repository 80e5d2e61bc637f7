package account.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.comic.ComicRepository
import app.model.Profile
import app.prefs.KeyValueStore
import app.prefs.NodeSource
import app.ui.component.BaseViewModel
import domain.ApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.java.KoinJavaComponent

/**
 * The member centre's settings: the ID card's QR code, and the caches that clearing the cache
 * empties.
 */
class DevelopErrorViewModel(
    val keyValueStore: KeyValueStore,
    val userSession: ApiClient,
    node: NodeSource,
) : BaseViewModel() {

    /** The result of fetching the ID card's QR code: null, loading, the code or the error. */
    val pendingState: MutableState<Any?> = mutableStateOf(null)

    /** Same state object as pendingState. */
    val getQRCodeResult: MutableState<Any?> = pendingState

    /** The member's shown id, printed on the ID card. */
    val qrCode: Flow<String?> = node.getNode().map { (it as Profile).showId }

    /** The comic repository, whose download states go with the cache. */
    val repositoryHolder: Lazy<ComicRepository> = KoinJavaComponent.inject(ComicRepository::class.java)

    fun clearGetQRCodeResult() {
        pendingState.value = null
    }
}
