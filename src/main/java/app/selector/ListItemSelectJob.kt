package app.selector

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * A row picked in a bottom-sheet list (a chapter, a comic episode): the pick goes to onItemClick,
 * then the sheet closes (hide suspends until it has).
 */
@OptIn(ExperimentalMaterialApi::class)
class ListItemSelectJob<T>(
    private val onItemClick: (T) -> Unit,
    private val item: T,
    private val sheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onItemClick(item)
        sheetState.hide()
    }
}
