package app.chapter

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.actions.NovelInfo
import app.smile.AvatarImage

/**
 * A novel's 3:4 cover (its coverUrl) with its title below, the novel twin of ComicCover; a tap hands
 * the novel to the click callback and runs [onCoverClick]. Its callers name the same parts apart: the
 * novel is [item] ([comicInfo], [novel]); the cover key passed along is [title] ([siteId],
 * [coverType], [rawHtml]; the loader's CoverDecoder reads the key itself); the click is [onClick] ([onComicClick],
 * [onItemClick]). [imageModifier] goes on the cover only; [isSelected] writes the title white and
 * centred (over a pager's dimmed backdrop); [showChapter] adds the last-read chapter line;
 * [useInternalScroll] scrolls a title too long for the card.
 */
@Composable
fun NovelCoverCard(
    modifier: Modifier = Modifier,
    imageModifier: Modifier? = null,
    item: NovelInfo? = null,
    comicInfo: NovelInfo? = item,
    novel: NovelInfo? = comicInfo,
    title: String? = null,
    siteId: String? = title,
    coverType: String? = siteId,
    rawHtml: String? = coverType,
    isSelected: Boolean = false,
    showChapter: Boolean = false,
    useInternalScroll: Boolean = false,
    onClick: (NovelInfo) -> Unit = {},
    onComicClick: (NovelInfo) -> Unit = onClick,
    onItemClick: (NovelInfo) -> Unit = onComicClick,
    onCoverClick: () -> Unit = {},
) {
    val info = novel ?: return
    Column(modifier.clickable { onItemClick(info); onCoverClick() }) {
        AvatarImage(
            modifier = (imageModifier ?: Modifier).fillMaxWidth().aspectRatio(3f / 4f).clip(RoundedCornerShape(4.dp)),
            modelOrPicture = info.coverUrl(),
        )
        Text(
            info.title,
            Modifier.fillMaxWidth().padding(top = 4.dp).then(if (useInternalScroll) Modifier.basicMarquee() else Modifier),
            color = if (isSelected) Color.White else Color.Unspecified,
            textAlign = if (isSelected) TextAlign.Center else TextAlign.Start,
            maxLines = 1,
            overflow = if (useInternalScroll) TextOverflow.Clip else TextOverflow.Ellipsis,
        )
        if (showChapter) info.chapterId?.let { Text(it, maxLines = 1, overflow = TextOverflow.Ellipsis) }
    }
}
