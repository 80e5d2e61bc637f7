package app.channel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Run each time a CMS pager page is shown: the share banner may show from then on ([CmsScreenContent]). */
class CounterContent(private val pending: MutableState<Any?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pending.value = true
    }
}
