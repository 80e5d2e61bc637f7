@file:JvmName("ReadNovelScreenCalls")

package novel.ui

import androidx.compose.runtime.Composable
import app.actions.ChapterInfo2

/** The novel reader at [chapterId] ([readNovelScreen]); [onLicenseClick] moves it to another chapter, [onNavigate] leaves it. */
@Composable
fun ReadNovelScreen(
    novelId: String,
    chapterId: String,
    recoverLastReadPosition: Boolean,
    returnPrevScrollToEnd: Boolean,
    onNavigate: () -> Unit,
    onLicenseClick: (String, ChapterInfo2) -> Unit,
) = readNovelScreen(novelId, chapterId, recoverLastReadPosition, returnPrevScrollToEnd, onLicenseClick, onNavigate)
