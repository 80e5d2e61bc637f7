/*
 * Builds the profile page and its pieces. MyProfileScreen gets a ProfileViewModel from Koin, loads
 * the profile, and links the view model's refreshing flag to a pull-to-refresh state; it then
 * hands both to MyProfileContent inside the themed background. AdvertisementContainer shows the
 * view model's video-card list, and MoreServiceItem draws one rounded, clickable entry with an
 * icon and a label.
 */
package account.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.advertisement.VideoCard
import app.theme2.AppTheme
import app.ui.component.ScreenBackgroundContainer
import kotlinx.collections.immutable.toPersistentList
import org.koin.androidx.compose.getViewModel
import org.koin.androidx.compose.koinViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MyProfileScreen(
    paddingValues: PaddingValues,
) {
    val viewModel = koinViewModel<ProfileViewModel>()

    // Collection follows the lifecycle, so updates pause while the screen is below STARTED.
    val refreshingState = viewModel.refreshingState.collectAsStateWithLifecycle()
    // A pull calls refresh(), and the indicator stays visible until refreshingState turns false
    // again.
    val pullRefreshState: PullRefreshState =
        rememberPullRefreshState(refreshing = refreshingState.value,
            onRefresh = { viewModel.refresh() })
    // Keyed to the view model, so loadProfile runs when the screen enters composition and runs
    // again only if a different instance comes in, not on every recomposition.
    LaunchedEffect(key1 = viewModel) { viewModel.loadProfile() }

    val backgroundContainerItem = AppTheme.LocalTheme.current.background
    //背景容器
    ScreenBackgroundContainer(backgroundContainerItem) {
        // pullRefresh sits on the Box around the list (MyProfileContent), so it receives the list's nested scroll deltas.
        MyProfileContent(paddingValues, pullRefreshState, viewModel, refreshingState)()
    }

}


@Composable
fun AdvertisementContainer(
    modifier: Modifier,
) {
    val sharedViewModelNavEntry = getViewModel<ProfileViewModel>()
    val viewModel = sharedViewModelNavEntry



    // The initial value is an empty list, so VideoCard is composed with no cards until the flow
    // first emits.
    val collectAsStateWithLifecycle = viewModel.lazyLogger.value.collectAsStateWithLifecycle(emptyList())
    // A persistent list is an immutable type that Compose can treat as stable when it decides
    // whether VideoCard must recompose.
    val videoCardsToPersistentList = collectAsStateWithLifecycle.value.toPersistentList()



    //廣告卡片
    VideoCard(
        cardItem = videoCardsToPersistentList,//廣告清單
        modifier, //修飾Modifier
        cardShape = RoundedCornerShape(8.dp), //卡片形狀
        contentPadding = PaddingValues(bottom = 4.dp), //內容填充
    )

}

/*更多服務內容*/
@Composable
fun MoreServiceItem(
    @DrawableRes idRes: Int, //圖示
    text: String, //文字
    modifier: Modifier,
    onClick: () -> Unit, //單击
) {
    // From this theme only the colour of moreServiceTextStyle is used; the label otherwise keeps
    // body1 with weight W400.
    val moreServiceItemThemeData = AppTheme.LocalTheme.current

    // clip comes before clickable, so the press ripple is cut to the 10dp corners, and padding
    // comes after clickable, so the padded area can also be tapped. The icon's Color.Unspecified
    // tint leaves the drawable's own colours as they are.
    Column(
        //修飾Modifier
        modifier = modifier
            .clip(RoundedCornerShape(10.dp)) //圓角裁切
            .clickable { onClick() }
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top, //垂直排列
        horizontalAlignment = Alignment.CenterHorizontally, //對準:文字中心
    ) {
        //圖標
        Icon(painterResource(idRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified)
        //文字
        Text(text,
            style = MaterialTheme.typography.body1.copy(
                color = moreServiceItemThemeData.moreServiceTextStyle.color,
                fontWeight = FontWeight.W400),
            modifier = Modifier.padding(top = 8.dp)
        )

    }
}
