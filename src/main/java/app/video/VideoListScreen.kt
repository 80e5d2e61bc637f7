/*
 * Composes a paged video grid with pull-to-refresh, plus a header showing an avatar, a title, a
 * work count and optional cup and subtitle lines. VideoListScreen gets an ActorVideoViewModel from
 * Koin and turns its uiState into lazy paging items. It runs FetchDataAction both from a keyed
 * LaunchedEffect and from the pull-refresh callback. The refresh indicator follows the view
 * model's isRefreshingFlow. The screen then hands state, items and callbacks to VideoListBody
 * inside SystemBarColors, colored by the current tag style.
 */
package app.video

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.compose.collectAsLazyPagingItems
import app.theme3.SystemBarColors
import app.ui.component.PagingEffects
import app.ui.tag.TagStyleLocals.TagStyleLocal
import app.image.AvatarStyle
import app.model.IconUiType
import app.smile.AvatarImage
import app.video.ui.CoverOrientation
import domain.VideoQuery
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VideoListScreen(
    videoQuery: VideoQuery,
    query: String,
    pagingEnabled: Boolean,
    layoutMode: LayoutMode,
    coverOrientation: CoverOrientation,
    compact: Boolean,
    navigateVideo: (String) -> Unit,
    enabled: Boolean,
    padding: PaddingValues
) {
    // 內容邊距固定為 8dp
    val contentPadding = PaddingValues(8.dp)

    // koinViewModel is bound to the nearest ViewModelStoreOwner, so recompositions reuse the same
    // instance.
    val viewModel: ActorVideoViewModel = koinViewModel()

    val pagingItems = viewModel.uiState.collectAsLazyPagingItems()

    // When viewModel, enabled or videoQuery changes, the running effect is cancelled and the fetch
    // starts again with the new values.
    LaunchedEffect(viewModel, enabled, videoQuery) {
        // The trailing parentheses invoke the freshly built action at once.
        FetchDataAction(viewModel, enabled, videoQuery)()
    }

    // PagingEffects is only in the composition while pagingEnabled is true; toggling the flag adds
    // or removes the refresh observer.
    if (pagingEnabled) {
        PagingEffects(
            onRefreshSettled = PagingRefreshObserver(pagingItems)
        )
    }

    // Remembered so the grid's scroll position survives recomposition; it is passed down to the
    // body.
    val state = rememberLazyGridState()
    val context = LocalContext.current

    // The current tag style supplies the system bar color and is forwarded to the body.
    val style = TagStyleLocal.current

    // Collected only while the lifecycle is at least STARTED.
    val isRefreshing by viewModel.isRefreshingFlow.collectAsStateWithLifecycle()
    // onRefresh launches in viewModelScope, so the fetch is tied to the view model's lifetime
    // rather than to this composition.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { viewModel.viewModelScope.launch { FetchDataAction(viewModel, enabled, videoQuery)() } }
    )
    SystemBarColors(backgroundColor = style.barColor) {
        VideoListBody(
            style, query, context, pullRefreshState, layoutMode,
            compact, viewModel, pagingItems, contentPadding, navigateVideo,
            state, coverOrientation, isRefreshing,
        )
    }
}

/**
 * 影片列表畫面的 header。
 *
 * @param cup 罩杯；空字串代表不顯示。
 * @param avatarUrl 頭像圖片網址。
 * @param count 作品數量，studio 非空時加在其後。
 */
@Composable
fun VideoListHeader(
    modifier: Modifier,
    studio: String?,
    title: String,
    count: Int,
    avatarUrl: String,
    subtitle: String,
    cup: String,
    alignment: Alignment = Alignment.Center,
) {
    // titleStyle and labelStyle may be null, and each falls back to a MaterialTheme typography
    // style.
    val style = TagStyleLocal.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A 100dp avatar clipped to a circle, with light gray drawn behind the image.
            AvatarImage(
                modifier = Modifier
                    .size(100.dp)
                    .clip(CircleShape)
                    .background(Color.LightGray),
                modelOrPicture = avatarUrl,
                placeholder = IconUiType.UploaderAvatar,
                contentScale = ContentScale.Crop,
                avatarStyle = AvatarStyle.SmileWithText,
                alignment = alignment,
            )
            Column(
                modifier = Modifier.padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    style = style.titleStyle ?: MaterialTheme.typography.h4,
                )
                // For example, studio "S" with count 12 gives "S｜作品數量 12", while a null or empty
                // studio gives "作品數量 12".
                Text(
                    text = (if (studio.isNullOrEmpty()) "" else "$studio｜") + "作品數量 $count",
                    style = MaterialTheme.typography.overline,
                )
            }
        }
        // Shown only for a non-empty cup, e.g. "C" renders "罩杯：C" 12dp below the avatar row.
        if (cup.isNotEmpty()) {
            Text(
                "罩杯：$cup",
                Modifier.padding(top = 12.dp),
                style = style.labelStyle ?: MaterialTheme.typography.body1,
            )
        }
        // An empty subtitle is skipped; otherwise it sits 8dp below the previous line.
        if (subtitle.isNotEmpty()) {
            Text(
                subtitle,
                Modifier.padding(top = 8.dp),
                style = style.labelStyle ?: MaterialTheme.typography.body1,
            )
        }
    }
}
