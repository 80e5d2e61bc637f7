package app.cms.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.model.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Mirrors the short video's portrait cover, as a URI, into the given state (the pager's backdrop). */
class PagingLoadEffect(
    private val item: MediaItem?,
    private val state: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        item?.portraitCover?.collect { cover -> state.value = cover?.let(Uri::parse) }
    }
}
