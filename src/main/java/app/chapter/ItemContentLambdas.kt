package app.chapter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.discover.navigation.NavGraphActions
import app.home.data.Game
import app.wallet.BrowseViewModel
import app.wallet.GameCategoryItem
import app.wallet.GameCell
import app.wallet.ListItemModel

/**
 * The item contents of VideoActionLambda's lazy lists (the blocks of its composableLambdaInstance calls), by
 * kind: 1 a category of the game lobby's column ([first] the selected one, [second] the lobby's view model),
 * 2 a game tile of the lobby's grid ([first] the view model, [second] the navigation), whose click is
 * VideoActionLambda 13. Kinds 0 and 3 (cases 0 and 23) are item contents that no file writes.
 */
fun ItemContentLambda(list: List<*>, first: Any?, second: Any?, kind: Int): Any = when (kind) {
    1 -> {
        val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
            val category = list[index] as ListItemModel
            val viewModel = second as BrowseViewModel
            GameCategoryItem(category, category == first, onClick = { viewModel.pageState.value = category })
        }
        content
    }
    2 -> {
        val content: @Composable LazyGridItemScope.(Int) -> Unit = { index ->
            val game = list[index] as Game
            GameCell(Modifier, game) { VideoActionLambda(first, it, second, 13)(it) }
        }
        content
    }
    else -> throw IllegalArgumentException("kind $kind")
}
