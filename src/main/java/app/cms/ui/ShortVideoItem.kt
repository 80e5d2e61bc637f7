/*
 * Renders a horizontally scrolling row of items inside a lazy list. It resolves the channel view
 * model from Koin and reads its visible flow as lifecycle-aware state. That value and the item
 * click handler go into the row's item content. The row is padded by the theme's content padding.
 */
package app.cms.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.channel.ChannelViewModel
import app.discover.navigation.NavGraphActions
import app.theme.CMSScreenThemeData
import app.theme.CmsThemeLocals
import org.koin.androidx.compose.defaultExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.compose.LocalKoinScope
import org.koin.core.annotation.KoinInternalApi
import app.video.ui.collectAsStateWithLifecycle
import app.video.ui.read
import app.video.ui.rememberComposableLambda
import app.cms.ui.ComicItemContent as NovelPageContent

@OptIn(KoinInternalApi::class)
class ShortVideoItem(
    val modifier: Modifier,
    val state: ItemWidthMode,
    val items: List<*>,
    val onItemClick: NavGraphActions,
) : (LazyItemScope, Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    override operator fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips only when bit 0 is clear, bit 4 is set, bit 6 is clear and the composer allows
        // skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1392808671, changed, -1,
                    "com.example.app.feature.cms.ui.component.layoutComicsIntoHorizontalScrollable.<anonymous> (ShortVideo.kt:143)"
                )
            }
            composer.startReplaceableGroup(667488325)
            // Without a ViewModelStoreOwner there is no store to hold the view model, so
            // composition stops with an exception here.
            val current = composer.read { LocalViewModelStoreOwner.current }
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = composer.read { defaultExtras(current) }
            val koinScope = composer.consume(LocalKoinScope)
            // The inner group must close before the outer one. The model is held by the owner's
            // viewModelStore, so recompositions get the same ChannelViewModel.
            composer.startReplaceableGroup(-1614864554)
            val model = resolveViewModel(
                ChannelViewModel::class, current.viewModelStore, null, extras, null, koinScope, null
            )
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // The initial value is null, so bannerInfo stays null until the flow emits, and the
            // item content must handle that.
            val bannerInfo =
                (model as ChannelViewModel).visibleFlow.collectAsStateWithLifecycle(null, null, null, null, composer, 56, 14)
                    .value
            val tmp = this.modifier.padding(
                (composer.consume(CmsThemeLocals.localThemeData) as CMSScreenThemeData).contentPadding
            )
            // The content lambda is remembered under a fixed key and captures the current
            // bannerInfo together with the click handler.
            val content = rememberComposableLambda(
                973213157, true,
                NovelPageContent(
                    bannerInfo, this.onItemClick
                ), composer, 54
            )
            GridHeaderFactory.HorizontalScrollable(tmp, this.state, this.items, content, composer, 3584)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
