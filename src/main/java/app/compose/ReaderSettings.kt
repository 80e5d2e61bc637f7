/*
 * Immutable reader display options with a default for every field: a black solid background, with
 * keep screen on, title, progress, bookmarks and night mode enabled, and auto-scroll off.
 */
package app.compose

import androidx.compose.ui.graphics.Color
import app.ui.component.BackgroundSpec
import app.ui.component.solidBackground

class ReaderSettings(
    val hasPendingChange: Boolean? = null,
    val background: BackgroundSpec = solidBackground(Color.Black),
    val keepScreenOn: Boolean = true,
    val showTitle: Boolean = true,
    val showProgress: Boolean = true,
    val showBookmarks: Boolean = true,
    val nightMode: Boolean = true,
    val autoScroll: Boolean = false,
    val pageTitle: String = ""
)
