/*
 * Shows a titled list of comics under a top app bar with a back icon, with pull-to-refresh wrapped
 * around the list only. A PageViewModel built from initParams and isDirectory supplies both the
 * list and a loading flag. That single loadingState value drives the pull refresh state and the
 * indicator, and a pull calls fetchData on the view model. The whole scaffold sits inside
 * TransparentSystemBars, whose argument comes from advertisementLocal and falls back to the theme
 * mode.
 */
package app.comic2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.locals.LocalAvatarStyle as advertisementLocal
import app.comic.ComicListParams
import app.discover.navigation.NavGraphActions
import app.ui.comic.ComicList
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.video.NavCallback
import app.theme3.SystemBarColors as TransparentSystemBars
import app.theme3.ThemeModeHelper.isDark as isDarkTheme
import app.theme3.LocalThemeMode as topAppBarListColor
import androidx.compose.material.pullrefresh.PullRefreshIndicator as HorizontalPullRefreshIndicator

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ComicListScreen(
    title: String,
    initParams: ComicListParams,
    advertisementStyle: NavCallback,
    callback: NavGraphActions,
    isDirectory: Boolean,
) {
    // Koin receives initParams and isDirectory as construction parameters, in that order.
    val viewModel = koinViewModel<PageViewModel> {
        parametersOf(initParams, isDirectory)
    }
    val logger = viewModel.comics.collectAsStateWithLifecycle(initialValue = null).value

    // Both composition locals are read during composition, and their current values decide the
    // system bar argument below.
    val defaultColor = advertisementLocal.current
    val listStyle = topAppBarListColor.current
    val loadingState = viewModel.loadingState.collectAsStateWithLifecycle()
    // The refreshing flag mirrors loadingState, so the spinner shows whenever the view model
    // reports loading, whether or not a pull started it.
    val refreshState = rememberPullRefreshState(
        loadingState.value,
        onRefresh = { viewModel.fetchData() },
    )
    // darkIcons wins when it is non-null. Only when it is null does isDarkTheme(listStyle) decide.
    TransparentSystemBars(defaultColor.darkIcons ?: isDarkTheme(listStyle)) {
        Scaffold(
            topBar = {
                TopAppBar(
                    navigationIcon = {
                        BackIcon(
                            onClick = advertisementStyle,
                        )
                    },
                    title = {

                        Text(
                            text = title,
                            style = MaterialTheme.typography.titleMedium,
                            color = MaterialTheme.colorScheme.onSecondary
                        )
                    },
                )
            },
        ) { it: PaddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
            ) {
                // Pull-to-refresh 仅包裹列表，顶栏保持常驻
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pullRefresh(refreshState)
                ) {
                    // 内容列表：承载现有业务
                    ComicList(
                        viewModel,
                        callback = callback,
                        modifier = Modifier.fillMaxSize(),
                    )

                    // This is the same value given to rememberPullRefreshState, which keeps the
                    // indicator and the gesture state in step.
                    val refreshing = loadingState.value
                    HorizontalPullRefreshIndicator(
                        state = refreshState,
                        refreshing = refreshing,
                        // This modifier places the element at the top of the Box
                        modifier = Modifier.align(Alignment.TopCenter),
                    )
                }

            }

        }
    }



}
