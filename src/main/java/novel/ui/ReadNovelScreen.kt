@file:JvmName("ReadNovelScreenCalls")

package novel.ui

import androidx.compose.runtime.Composable
import app.actions.ChapterInfo2

/**
 * The novel reader at [chapterId] ([readNovelScreen]); [onLicenseClick] moves it to another chapter, [onTurnBack]
 * (else [onLicenseClick]) to the previous chapter when a page is turned back past the first, [onNavigate] leaves it.
 */
@Composable
fun ReadNovelScreen(
    novelId: String,
    chapterId: String,
    recoverLastReadPosition: Boolean,
    returnPrevScrollToEnd: Boolean,
    onNavigate: () -> Unit,
    onLicenseClick: (String, ChapterInfo2) -> Unit,
    onTurnBack: (String, ChapterInfo2) -> Unit = onLicenseClick,
) = readNovelScreen(novelId, chapterId, recoverLastReadPosition, returnPrevScrollToEnd, onLicenseClick, onTurnBack, onNavigate)
