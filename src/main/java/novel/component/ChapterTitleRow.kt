package novel.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chapter.ChapterComponents

/** The novel detail's chapter heading: ChapterComponents.chapterTitleRow under the names the detail passes. */
@Composable
fun chapterTitleRow(modifier: Modifier?, chapterTitle: String, nextChapterTitle: String, onClick: () -> Unit) =
    ChapterComponents.chapterTitleRow(modifier ?: Modifier, chapterTitle, nextChapterTitle, onClick)
