package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.banner.BannerData
import app.flow.ListItemContent
import app.home.data.GameUserStatus
import app.ui.component.AppTopBar
import app.video.ui.ActionLambda
import app.video.ui.AvatarAndNameCell
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.StateFlow
import org.koin.androidx.compose.koinViewModel

/**
 * The app centre: the ads of its placements as SettingsViewModel loads them, the 應用中心 banners one under another,
 * then the apps of the three icon placements, each a grid. A tap opens the ad's link (ActionLambda kind 4: an outside
 * link, the app's download, in the browser; an inside one in the app) and counts the tap. As a bottom tab it has no
 * back button; opened over another screen it has one.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AppCenterScreen(showBackButton: Boolean = false) {
    val viewModel = koinViewModel<SettingsViewModel>()
    val context = LocalContext.current
    val banners by (viewModel.lazyValue2.value as StateFlow<ImmutableList<BannerData>>).collectAsStateWithLifecycle()
    val icons = listOf(viewModel.lazyValue1, viewModel.lazyValue3, viewModel.lazyValue4)
        .map { (it.value as StateFlow<ImmutableList<BannerData>>).collectAsStateWithLifecycle().value }
    // Games open from a banner as the lobby lets them: unless the member's game account is locked.
    val status by (viewModel.lazyValue5.value as StateFlow<GameUserStatus?>).collectAsStateWithLifecycle()
    val gameEnabled = status?.isExist != true || status?.enable != false
    val onClick = remember(gameEnabled) { ActionLambda(viewModel.appConfig, context, gameEnabled, viewModel) }
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        AppTopBar(title = "應用中心", onBack = if (showBackButton) viewModel.appConfig::navigateUp else null)
        LazyColumn(contentPadding = PaddingValues(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            items(banners.size) { index -> ListItemContent(banners, { onClick(it) }, 3)(this, index) }
            icons.filter { it.isNotEmpty() }.forEach { apps ->
                item { appCenterScreen(Modifier.fillMaxWidth(), apps) { onClick(it) } }
            }
        }
    }
}

/** The apps of one icon placement, four a row: each its icon and its name; a tap hands the app to [onClick]. */
@Composable
fun appCenterScreen(modifier: Modifier, apps: ImmutableList<BannerData>, onClick: (BannerData) -> Unit) {
    Column(modifier) {
        apps.chunked(4).forEach { row ->
            Row {
                row.forEach { app ->
                    AvatarAndNameCell(
                        Modifier.weight(1f),
                        app.source.collectAsStateWithLifecycle(null).value,
                        app.title,
                        RoundedCornerShape(12.dp),
                        onClick = { onClick(app) },
                    )
                }
                repeat(4 - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}
