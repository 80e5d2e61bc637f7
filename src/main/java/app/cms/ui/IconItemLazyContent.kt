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
    private val padding: PaddingValues,
    private val item: IconTemplate,
    private val viewModel: ComicList,
    private val chapterViewModel: ChannelViewModel,
    private val onItemClick: (CMSIconUi) -> Unit,
    private val onNavigate: (VideoListArgument) -> Unit,
    private val onOpenLink: () -> Unit,
    private val onCloseClick: () -> Unit,
    private val onRetryClick: (String) -> Unit,
    private val onTimeClick: (GameArgument) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val context = LocalContext.current
        // Reports the icon's coordinates to the view model after every layout pass.
        val modifier = Modifier.fillMaxWidth().padding(padding)
            .onGloballyPositioned { layoutCoords ->
                chapterViewModel.onIconUiPositioned(layoutCoords)
            }
        // Arguments are positional. onOpenLink fills the onCloseClick slot, onCloseClick fills
        // onRetryClick, and onRetryClick fills onUrlClick. A new instance is built on every
        // composition.
        val actionLambda = ItemActionLambda(onItemClick, context, onNavigate, onOpenLink, onCloseClick, onRetryClick, onTimeClick)
        IconUi(modifier, item, viewModel, actionLambda)
    }
}
