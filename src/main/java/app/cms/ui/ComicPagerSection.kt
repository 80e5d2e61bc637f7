/*
 * Draws a horizontal comic pager over an optional cropped cover image and a dark tinted box, all
 * stacked in a box that fills the width. The cover Uri sits in remembered state that starts empty;
 * PageSyncCoroutine is handed that state with the page count and comics list, so the image shows
 * only once a non-null Uri is written. The pager opens far from page zero, and ComicPagerPage gets
 * both the virtual and real counts along with the chapter id observed from ChannelViewModel.
 */
package app.cms.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.channel.ChannelViewModel
import app.discover.navigation.NavGraphActions
import app.smile.AvatarImage
import app.theme.LocalThemeData
import app.prefs.TagMapper
import org.koin.androidx.compose.koinViewModel

/**
 * Horizontal comic pager drawn over the current cover image and a dark tint.
 */
class ComicPagerSection(
    private val modifier: Modifier,
    private val onItemClick: NavGraphActions,
    private val comics: List<Any?>,
) {
    @Composable
    operator fun invoke() {
        // Stays null until visibleFlow emits, and every page receives the current value as
        // chapterClick.
        val itemClick: String? =
            koinViewModel<ChannelViewModel>().visibleFlow.collectAsStateWithLifecycle(initialValue = null).value
        val theme = LocalThemeData.current

        BoxWithConstraints(
            modifier = modifier
                .fillMaxWidth()
                .padding(bottom = theme.contentPadding.calculateBottomPadding()),
        ) {
            // Remembered without keys, so the chosen cover survives recomposition; while it is
            // null no image is drawn.
            val backgroundCover = remember { mutableStateOf<Uri?>(null) }

            backgroundCover.value?.let { cover ->
                AvatarImage(
                    modifier = Modifier
                        .matchParentSize()
                        .alpha(0.8f)
                        .clip(theme.sectionBackgroundShape),
                    uri = cover,
                    contentScale = ContentScale.Crop,
                )
            }

            // Drawn after the image so it lies on top as a tint, clipped to the same section
            // shape.
            Box(
                Modifier
                    .matchParentSize()
                    .background(
                        color = Color(0xB2121317),
                        shape = theme.sectionBackgroundShape,
                    ),
            )

            val immutableComics = TagMapper.rememberImmutableList(comics)
            val pageCount = immutableComics.size
            // Example: 5 comics give virtualCount 500; an empty list gives 0.
            val virtualCount = pageCount * 100
            // Opening on virtualCount rather than 0 leaves pages before the start to swipe back
            // to, whenever the supplied count exceeds it.
            val pagerState = rememberPagerState(
                initialPage = virtualCount,
                pageCount = MaxIntSupplier.Second,
            )
            // Recomputed only when maxWidth changes: a 400.dp wide box gives 80.dp of side
            // padding, so neighbouring pages peek in at the edges.
            val peekPadding = remember(maxWidth) { maxWidth * 0.2f }

            // Keyed on pagerState, so the coroutine starts once and restarts only if the state
            // object changes; it receives the raw comics list, not immutableComics.
            LaunchedEffect(pagerState) {
                PageSyncCoroutine(pagerState, pageCount, comics, backgroundCover)(this)
            }

            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                contentPadding = PaddingValues(
                    horizontal = peekPadding,
                    vertical = 0.dp,
                ),
                pageContent = ComicPagerPage(
                    virtualCount = virtualCount,
                    actualCount = pageCount,
                    items = immutableComics,
                    pagerState = pagerState,
                    chapterClick = itemClick,
                    onItemClick = onItemClick,
                ),
            )
        }
    }
}
