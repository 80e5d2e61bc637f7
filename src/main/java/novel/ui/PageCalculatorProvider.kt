package novel.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The list's page count, worked out once when the flow is collected. */
class PageCalculatorProvider(
    private val viewModel: NovelPageCountViewModel,
    private val kind: Int,
) : () -> Flow<Int> {
    override fun invoke(): Flow<Int> = flow { emit(viewModel.calculatePageCount(viewModel.query)) }
}
