package cover

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.actions.ChapterInfo
import app.chapter.NovelCoverCard
import app.video.ui.compose

/** The CMS pagers' novel cover (NovelCoverCard), as compiled code calls it: the composer passed by hand. */
object ComicCover {
    fun Cover(modifier: Modifier, imageModifier: Modifier?, novel: ChapterInfo, title: String?, isSelected: Boolean, onClick: (ChapterInfo) -> Unit, composer: Composer, changed: Int, default: Int) =
        composer.compose { NovelCoverCard(modifier, imageModifier, novel, title = title, isSelected = isSelected, onClick = onClick) }
}
