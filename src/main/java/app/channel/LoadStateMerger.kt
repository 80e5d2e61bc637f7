/*
 * Publishes a failed channel refresh as an ErrorState after printing and logging it. Also picks
 * which of two page infos to keep, using generation first and then how the hints rank for the load
 * type.
 */
package app.channel

import app.paging.LoadType
import app.paging.PageInfo
import app.paging.outranks
import state.ErrorState
import kotlinx.coroutines.flow.MutableStateFlow

private suspend fun ChannelViewModel.LoadStateMerger(
        throwable: Throwable,
        mutableChannelListState: MutableStateFlow<in ErrorState>,
) {
    throwable.printStackTrace()
    val reason = throwable.localizedMessage
    logger.error("重整頻道失敗:$reason")
    mutableChannelListState.value = ErrorState(throwable)
}

// A newer generation always wins; within the same generation the hints decide.
private fun PageInfo.isPreferredOver(previous: PageInfo, loadType: LoadType) = when {
    generation > previous.generation -> true
    generation < previous.generation -> false
    else -> hint.outranks(previous.hint, loadType)
}

/**
 * Shaped as a suspend reducer over (previous, current). Current replaces previous only when it is
 * preferred, so with equal generations and no outranking hint, previous is kept.
 */
private fun preferredPageInfo(loadType: LoadType): suspend (PageInfo, PageInfo) -> PageInfo =
        { previous, current -> if (current.isPreferredOver(previous, loadType)) current else previous }
