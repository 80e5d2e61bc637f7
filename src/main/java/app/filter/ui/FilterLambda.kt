/*
 * `FilterLambda` holds four untyped slots and a case index, and `Content` casts the slots by that
 * index to draw one of four pieces of UI. The four are: the themed filter screen, a portrait-cover
 * block of videos, a customer service sheet, or a pair of dropdown menu items. The caller must
 * fill the slots in the exact order and types each case reads, or the cast fails with a
 * `ClassCastException` during composition. The secondary constructor builds case 1 from named
 * arguments and puts them into the slot order that case expects.
 */
package app.filter.ui

import androidx.compose.material.DropdownMenuItem
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.channel.ChannelViewModel
import app.calreria.ClickActionHandler
import app.cms.ui.ComposeBlockLambda
import app.cms.ui.ItemWidthMode
import app.customerservice.ui.CustomerServiceSheetContent
import app.develop.ui.DevelopViewModel
import app.develop.ui.ComposableSingletons2 as DialogComposables
import app.model.ContentTarget
import app.discover.navigation.NavGraphActions
import app.ui.component.BackgroundContainer
import app.video.ui.CoverOrientation as AccountService
import app.chapter.ActionClickHandler
import app.video.ui.ProvideVideoCoverStyle
import app.chapter.VideoActionLambda
import app.flow.DispatchLambda
import valsania.FilterScreenThemeData
import valsania.screenBackground
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel

class FilterLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val caseIndex: Int
) {
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Composable
    fun Content(receiver: Any?) {
        // Any index other than 0, 1 or 2 falls to the dropdown case. A stray value such as 7 is
        // read as that case and fails only if the slots do not match its casts.
        when (caseIndex) {
            0 -> {
                val theme = first as FilterScreenThemeData
                val modifier = second as Modifier
                val content = third as ClickActionHandler
                val onClose = fourth as () -> Unit
                // The screen background from the theme is drawn behind the whole filter content.
                BackgroundContainer(background = theme.screenBackground) {
                    FilterContent(modifier, content, onClose)
                }
            }
            1 -> {
                // The view model comes from Koin, not from the slots. This case therefore needs a
                // Koin view model owner in scope.
                val viewModel = koinViewModel<ChannelViewModel>()
                val widthMode = first as ItemWidthMode
                val modifier = second as Modifier
                val navActions = third as NavGraphActions
                val videos = fourth as ImmutableList<*>
                // Every cover inside the block renders in portrait orientation.
                ProvideVideoCoverStyle(
                    orientation = AccountService.Portrait,
                    content = ComposeBlockLambda(modifier, widthMode, videos, viewModel, navActions, 0)
                )
            }
            2 -> {
                val options = first as List<*>
                val coroutineScope = second as CoroutineScope
                val sheetState = third as SheetState
                val onClose = fourth as () -> Unit
                // The sheet's action handler closes over the scope, sheet state and close
                // callback, so actions can animate the sheet before `onClose`.
                val onAction = VideoActionLambda(coroutineScope, sheetState, onClose, 10)
                CustomerServiceSheetContent(null, false, options, onAction)
            }
            else -> {
                // The generic cast is unchecked. Only the `MutableState` type itself is verified
                // at runtime.
                val state = first as MutableState<Any?>
                val viewModel = second as DevelopViewModel
                val target = third as ContentTarget
                val domain = fourth as String
                // Both items share the same state, view model and domain. Only this first one also
                // gets the content target.
                DropdownMenuItem(
                    onClick = ActionClickHandler(state, viewModel, target, domain, 10),
                    content = DialogComposables.primaryItemContent
                )
                DropdownMenuItem(
                    onClick = DispatchLambda(state, viewModel, domain, 14),
                    content = DialogComposables.secondaryItemContent
                )
            }
        }
    }

    /**
     * Stores case 1's arguments as widthMode, modifier, navActions, videos in slots one to four,
     * matching the casts in case 1.
     */
    constructor(
        modifier: Modifier,
        widthMode: ItemWidthMode,
        videos: ImmutableList<*>,
        navActions: NavGraphActions
    ) : this(widthMode, modifier, navActions, videos, 1)

}
