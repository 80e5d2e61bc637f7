/*
 * Renders the CMS icon section as one lazy-list item. It builds a full-width, padded modifier that
 * reports its layout coordinates to ChannelViewModel. It wraps the navigation callbacks in an
 * ItemActionLambda using the icon-click constructor, then passes both, with the template and
 * items, to IconUiContent.
 */
package app.cms.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import app.channel.ChannelViewModel
import app.ui.component.ComicList
import app.home.data.GameArgument
import app.model.CMSIconUi
import app.model.IconTemplate
import app.video.VideoListArgument

class IconItemLazyContent(
    private val pagePadding: PaddingValues,
    private val iconUiTemplate: IconTemplate,
    private val iconItems: ComicList,
    private val actionHandler: ChannelViewModel,
    private val onIconClick: (CMSIconUi) -> Unit,
    private val navigateVideoList: (VideoListArgument) -> Unit,
    private val navigateActorList: () -> Unit,
    private val navigateProducerList: () -> Unit,
    private val navigateNav: (String) -> Unit,
    private val navigateGamePlay: (GameArgument) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The context is kept by the action lambda so that Outside targets can open external
        // links.
        val context = LocalContext.current
        val modifier = Modifier.fillMaxWidth().padding(pagePadding)
            .onGloballyPositioned { layoutCoords ->
                actionHandler.onIconUiPositioned(layoutCoords)
            }
        // Arguments are positional: the actor list fills the onCloseClick slot, the producer list
        // onRetryClick, and navigateNav onUrlClick. A new instance is built on every composition.
        val actionLambda = ItemActionLambda(onIconClick, context, navigateVideoList, navigateActorList, navigateProducerList, navigateNav, navigateGamePlay)
        IconUiContent(modifier, iconUiTemplate, iconItems, actionLambda)
    }
}
