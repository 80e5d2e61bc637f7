package novel.ui

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector

/** Puts each page of the novel list into [viewModel]'s pageCountState; [kind] 1 for the downloaded list, 0 for the others. */
class PagingDataCollector(
    private val viewModel: NovelPageCountViewModel,
    private val kind: Int,
) : FlowCollector<PagingData<*>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: PagingData<*>) {
        viewModel.pageCountState.value = value as PagingData<Any>
    }
}
