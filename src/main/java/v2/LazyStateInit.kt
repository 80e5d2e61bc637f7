package v2

import kotlinx.coroutines.flow.Flow
import novel.ui.PagerViewModel

/** The lazily built flow of [viewModel] that [kind] names: 11, the stored cover key. */
class LazyStateInit(
    private val viewModel: PagerViewModel,
    private val kind: Int,
) : () -> Flow<String> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Flow<String> = viewModel.preferences.createCoverKey() as Flow<String>
}
