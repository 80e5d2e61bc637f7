package app.cms.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.channel.ChannelViewModel
import app.theme.CmsThemeLocals
import app.ui.component.ComicList
import app.discover.navigation.NavGraphActions
import org.koin.androidx.compose.koinViewModel

@Composable
fun LazyItemScope.HorizontalComicsRow(
    modifier: Modifier,
    comics: ComicList,
    onComicClick: NavGraphActions
) {
    // userId is null until the flow emits, and collection pauses while the lifecycle is below
    // STARTED, so items must handle a null user.
    val userId by koinViewModel<ChannelViewModel>().visibleFlow
        .collectAsStateWithLifecycle(null)
    val contentPadding = CmsThemeLocals.localThemeData.current.contentPadding
    // Theme padding goes outside the row; the fixed 8dp padding is inside the scroll area, so the
    // first and last items keep an 8dp inset.
    LazyRow(
        modifier = modifier.padding(contentPadding),
        contentPadding = PaddingValues(8.dp, 0.dp, 8.dp, 8.dp)
    ) {
        addComicItems(comics, userId, onComicClick)
    }
}
