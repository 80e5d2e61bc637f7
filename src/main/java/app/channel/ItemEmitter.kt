package app.channel

import app.drawable.ChannelId
import app.drawable.ChannelResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import state.ErrorState
import state.LoadState
import state.LoadSuccess

private suspend fun ChannelViewModel.ItemEmitter(
        itemData: ChannelId,
        refresh: Boolean,
        collector: FlowCollector<ChannelResult?>,
) = collector.run {
    // Exactly one result is emitted per call; refresh goes through to the cache.
    val result = savedSourceRepository.updateChannel(itemData, refresh)
    emit(result)
}

/** The load of one channel as a flow of its one result. */
fun ChannelViewModel.itemEmitter(itemData: ChannelId, refresh: Boolean): Flow<ChannelResult?> =
    flow { ItemEmitter(itemData, refresh, this) }

/** Each loaded channel becomes the channel's state. */
fun Flow<ChannelResult?>.publishTo(state: MutableStateFlow<LoadState<ChannelResult>?>): Flow<ChannelResult?> =
    onEach { result -> state.value = result?.let { LoadSuccess(it) } }

/** A failed load is logged, becomes the channel's state and goes on to the handlers after it. */
fun Flow<ChannelResult?>.failInto(viewModel: ChannelViewModel, state: MutableStateFlow<LoadState<ChannelResult>?>): Flow<ChannelResult?> =
    catch { throwable ->
        throwable.printStackTrace()
        viewModel.logger.error("重整頻道失敗:${throwable.localizedMessage}")
        state.value = ErrorState(throwable)
        throw throwable
    }

/** Flow.catch, by a name that Java can call. */
fun <T> Flow<T>.catching(action: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> = catch(action)
