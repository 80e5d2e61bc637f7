package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.develop.ui.AppListTile

/** The developer list's setting rows (the file names them RefreshCoroutine.SettingItem): AppListTile rows that do nothing on tap. */
object RefreshCoroutine {
    /** A row with [subtitle] under the title and [trailing] (a switch) at its end. */
    @Composable
    fun SettingItem(modifier: Modifier, title: String, subtitle: @Composable () -> Unit, trailing: @Composable () -> Unit) =
        AppListTile(modifier, title, subtitle, trailing) {}

    /** A row with [content] under the title. */
    @Composable
    fun SettingItem(modifier: Modifier, title: String, content: @Composable () -> Unit) =
        AppListTile(modifier, title, content, null) {}
}
