/*
 * Bundles several unrelated callbacks behind one class, where a kind code and two untyped captured
 * values, first and second, decide what runs. The one-argument invoke renders the composable for
 * that kind, casting first and second to whatever that branch needs. The three-argument invoke
 * ignores kind and steps pages, treating first as a Context and second as an (Int) -> Unit
 * callback. A wrong pairing of kind and values fails with ClassCastException, so construction
 * sites must match the casts here.
 */
package app.video.ui

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import account.ui.BusinessCoopContent
import account.ui.SignUpContent
import account.ui.AccountViewModel3
import app.analytics.Analytics
import app.auth.showStyledToast
import app.auth.SignUpViewModel
import app.develop.ui.ApiSettingHintContent
import app.develop.ui.DetailViewModel
import app.develop.ui.DialogComposables
import app.develop.ui.ComposableSingletons2
import app.drawable.ChannelState
import app.cms.ui.CMSScreenHead
import app.game.FloatingButton
import app.calreria.ClickActionHandler
import app.theme2.AuthScreenThemeData
import app.theme2.BusinessCoopScreenThemeData
import app.ui.component.PageTitleBar
import app.ui.component.ScreenBackgroundContainer
import app.ui.tag.ChipStyleLocals
import app.video.PlayerViewModel
import app.wallet.BrowseViewModel
import app.wallet.DepositStateAction
import app.wallet.MultiActionTask
import app.model.Tag2
import org.koin.androidx.compose.koinViewModel

class ScreenLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?, Any?, Any?) -> Unit {

    // Screen content for kinds 0..6; the receiver is the scope of the hosting composable.
    @Composable
    operator fun invoke(receiver: Any?) {
        // Kind values outside 0 to 6 match no branch and emit nothing.
        when (kind) {
            0 -> {
                val koinScope = org.koin.compose.LocalKoinScope.current as org.koin.core.scope.Scope
                // remember keeps the Analytics instance looked up from the Koin scope and repeats
                // the lookup only if that scope changes.
                val analytics = remember(null, koinScope, null) {
                    koinScope.get<Analytics>(Analytics::class, null, null)
                } as Analytics
                // The PlayerViewModel is stored in this owner's viewModelStore, so without an
                // owner in the composition this branch throws.
                val owner = LocalViewModelStoreOwner.current
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = org.koin.androidx.compose.defaultExtras(owner)
                val viewModel = @OptIn(org.koin.core.annotation.KoinInternalApi::class) org.koin.androidx.viewmodel.resolveViewModel(
                    PlayerViewModel::class,
                    owner.viewModelStore,
                    null,
                    extras,
                    null,
                    org.koin.compose.LocalKoinScope.current as org.koin.core.scope.Scope,
                    null
                ) as PlayerViewModel
                // With an empty tag list no FlowRow is emitted, so the modifier in first is never
                // applied.
                val result = viewModel.videoTags.value as List<*>
                if (result.isNotEmpty()) {
                    // Chip spacing on both axes comes from the chip style that an ancestor
                    // provides.
                    val tagStyle = ChipStyleLocals.ChipStyleLocal.current
                    val messageSender = second as ClickActionHandler
                    com.google.accompanist.flowlayout.FlowRow(
                        modifier = this.first as Modifier,
                        mainAxisSpacing = tagStyle.horizontalSpacing,
                        crossAxisSpacing = tagStyle.verticalSpacing
                    ) {
                        // Analytics is handed in as the click handler and the ClickActionHandler
                        // from second as the selection handler.
                        @Suppress("UNCHECKED_CAST")
                        VideoTagsContent(
                            tags = result as List<Tag2>,
                            colors = tagStyle,
                            onTagClick = analytics,
                            onTagSelected = messageSender
                        )
                    }
                }
            }

            1 -> {
                // Here first must be a ChannelState and second the PagerState for the header.
                CMSScreenHead(this.first as ChannelState, second as PagerState)
            }

            2 -> {
                val theme = this.first as BusinessCoopScreenThemeData
                ScreenBackgroundContainer(theme.background) {
                    // The view model is resolved through Koin at this point in the composition,
                    // and the resulting content is invoked with the background container's scope
                    // as its receiver.
                    BusinessCoopContent(koinViewModel())(this)
                }
            }

            3 -> {
                val theme = first as AuthScreenThemeData
                val viewState = second as SignUpViewModel
                ScreenBackgroundContainer(theme.background) {
                    SignUpContent(
                        state = viewState,
                        uiState = theme
                    )
                }
            }

            4 -> {
                // The coroutine scope in first and the BrowseViewModel in second are bundled into
                // one MultiActionTask as the button's action.
                FloatingButton(null, MultiActionTask(this.first as kotlinx.coroutines.CoroutineScope, second as BrowseViewModel))
            }

            5 -> {
                val generationState = second as MutableState<*>
                val awarenessState = first as MutableState<*>
                // Each remember keeps its DepositStateAction across recompositions. The three menu
                // items share both states and differ only in the code 6, 7 or 8.
                val onFirstOption = remember { DepositStateAction(awarenessState, generationState, 6) }
                DropdownMenuItem(
                    onClick = onFirstOption,
                    content = ComposableSingletons2.lambdaPreviewDomainItem
                )
                val onSecondOption = remember { DepositStateAction(awarenessState, generationState, 7) }
                DropdownMenuItem(
                    onClick = onSecondOption,
                    content = ComposableSingletons2.lambdaHdDomainItem
                )
                val onThirdOption = remember { DepositStateAction(awarenessState, generationState, 8) }
                DropdownMenuItem(
                    onClick = onThirdOption,
                    content = ComposableSingletons2.lambdaImageDomainItem
                )
            }

            6 -> {
                val viewModel = first as DetailViewModel
                val detailInfo = second as String
                // The title is fixed, and the hint below it is built from the view model and the
                // string in second.
                PageTitleBar(
                    title = "目前線路",
                    content = {
                        ApiSettingHintContent(
                            viewModel = viewModel,
                            label = detailInfo
                        )
                    }
                )
            }
        }
    }

    // Page navigation: moves to the neighbouring page or tells the user there is none.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Any Number is accepted and truncated to Int, so 2.7 becomes 2.
        val targetType = (p1 as Number).toInt()
        val isNext = p2 as Boolean
        val canNavigate = p3 as Boolean

        if (canNavigate) {
            // From page 3, stepping forward passes 4 to the callback and stepping back passes 2.
            // No bounds are checked here, so the caller's canNavigate flag alone gates the move.
            val nextType = if (isNext) targetType + 1 else targetType - 1
            @Suppress("UNCHECKED_CAST")
            val callback = second as (Int) -> Unit
            callback.invoke(nextType)
        } else {
            // When stepping is blocked, no callback runs and only the toast text depends on
            // direction.
            val message = if (isNext) "已经是最后一页啦" else "已经是第一页啦"
            (first as Context).showStyledToast(message)
        }
    }
}
