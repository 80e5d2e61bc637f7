package app.calreria

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.drawable.DrawableRes
import app.drawable.NavRoute
import app.launch.LaunchViewModel
import effects.AppConfig
import state.LoadSuccess

// The id of the selected tab; null selects the first entry of the navigation list.
private val selectedTabId = mutableStateOf<String?>(null)

private fun LoadSuccess<*>.navList(): List<NavRoute> = (data as List<*>).filterIsInstance<NavRoute>()

private fun LoadSuccess<*>.selectedTab(): NavRoute? =
    navList().let { list -> list.firstOrNull { it.id == selectedTabId.value } ?: list.firstOrNull() }

/** The bottom bar over the server's navigation list, one item per entry. */
@Composable
fun MainBottomBar(
    appConfig: AppConfig,
    success: LoadSuccess<*>,
    viewModel: LaunchViewModel,
    loadAction: MainScreenActions,
) {
    val selected = success.selectedTab()
    BottomNavigation(backgroundColor = Color.White) {
        success.navList().forEach { nav ->
            val isSelected = nav == selected
            // Only bundled drawables are drawn here; other icons fall back to the bundled ones of the kind.
            val icons = nav.iconPair?.takeIf { it.active is DrawableRes && it.inactive is DrawableRes } ?: bottomNavIcons(nav)
            val icon = (if (isSelected) icons.active else icons.inactive) as DrawableRes
            BottomNavigationItem(
                selected = isSelected,
                onClick = { selectedTabId.value = nav.id },
                icon = { Icon(painterResource(icon.resId), contentDescription = null, tint = Color.Unspecified) },
                label = { Text(nav.title) },
                selectedContentColor = Color.Black,
                unselectedContentColor = Color.Gray,
            )
        }
    }
}

/** Placeholder for the navigation graph: shows the selected tab's title. */
@Composable
fun MainScreenContent(success: LoadSuccess<*>, padding: PaddingValues) {
    Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
        Text(success.selectedTab()?.title ?: "")
    }
}
