package app.novel.net

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.theme3.SystemBarColors

/** Content under the system bars, whose icons are dark when [darkIcons]. */
@Composable
fun SearchBar(darkIcons: Boolean, content: @Composable () -> Unit) {
    SystemBarColors(lightIcons = !darkIcons) { content() }
}

/** A search entrance: the search icon (as the CMS top banner's) whose tap runs [onClick]. */
@Composable
fun SearchBar(onClick: () -> Unit) =
    IconButton(onClick, Modifier.testTag("search_entrance")) { Icon(Icons.Filled.Search, contentDescription = null) }
