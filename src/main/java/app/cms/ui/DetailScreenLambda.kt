package app.cms.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.video.ui.compose
import androidx.compose.ui.platform.LocalContext
import app.comic2.ErrorScreen
import app.comic2.ReadPositionViewModel
import app.discover.navigation.NavGraphActions
import novel.ui.NovelDetailComponents
import novel.ui.NovelViewModel
import app.theme3.NavColors
import app.ui.component.BaseViewModel
import app.wallet.MultiActionTask

/**
 * Composable lambdas sharing one shape: a flag, a captured target and a captured value.
 * Index 0 draws the label of a bottom navigation item, index 1 the comic detail content
 * and any other index the novel detail content.
 */
class DetailScreenLambda private constructor(
    private val flag: Boolean,
    private val target: Any,
    private val value: Any,
    private val index: Int
) : Function2<Any?, Int, Unit> {

    /**
     * Nav label form: the selection state becomes the flag, the item the target and the colors the
     * value.
     */
    constructor(item: NavItem, selected: Boolean, colors: NavColors) : this(selected, item, colors, 0)

    /**
     * Detail forms use index 1 or any other index. Target and value are cast back in invoke, so
     * their types must match the index.
     */
    constructor(flag: Boolean, action: (Any?) -> Unit, viewModel: BaseViewModel, index: Int) :
        this(flag, action as Any, viewModel as Any, index)

    override fun invoke(p1: Any?, p2: Int) = (p1 as Composer).compose { content() }

    @Composable
    private fun content() {
        // A target or value of the wrong type for the index throws ClassCastException when drawn.
        when (index) {
            0 -> {
                // Label of a bottom navigation item, styled by its selection state
                val colors = value as NavColors
                Text(
                    (target as NavItem).title, maxLines = 1,
                    style = if (flag) colors.selectedLabelStyle else colors.unselectedLabelStyle
                )
            }
            1 -> {
                val context = LocalContext.current
                val multiActionTask: MultiActionTask = MultiActionTask(
                    8, value as ReadPositionViewModel,
                    context
                )
                @Suppress("UNCHECKED_CAST")
                ErrorScreen(null, flag, target as (Any?) -> Unit, multiActionTask)
            }
            else -> {
                val context = LocalContext.current
                val multiActionTask: MultiActionTask = MultiActionTask(
                    25, value as NovelViewModel,
                    context
                )
                // Here the target must be NavGraphActions, while branch 1 needs a function.
                NovelDetailComponents.DetailContent(
                    null, flag, multiActionTask, target as NavGraphActions
                )
            }
        }
    }
}
