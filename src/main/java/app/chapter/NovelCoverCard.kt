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
import app.actions.ChapterInfo
import app.actions.NovelInfo
import app.smile.AvatarImage

/**
 * A novel's 3:4 cover with its name below, the novel twin of ComicCover; a click hands the novel to
 * the click callback. Its callers name the same parts apart: the novel is [item] ([comicInfo]), a
 * ChapterInfo, which holds no cover, so its cover is the placeholder; or [novel], a NovelInfo as the
 * server lists it, whose cover is its coverUrl, and whose tap runs [onCoverClick]. The cover key
 * passed along is [title] ([siteId], [coverType], [rawHtml]; no cover decoder takes it yet); a
 * ChapterInfo's click is [onClick] ([onComicClick], [onItemClick]). [imageModifier] goes on the
 * cover only; [isSelected] writes the name white and centred (over a pager's dimmed backdrop);
 * [showChapter] adds the chapter line; [useInternalScroll] scrolls a name too long for the card.
 */
@Composable
fun NovelCoverCard(
    modifier: Modifier = Modifier,
    imageModifier: Modifier? = null,
    item: ChapterInfo? = null,
    comicInfo: ChapterInfo? = item,
    novel: NovelInfo? = null,
    title: String? = null,
    siteId: String? = title,
    coverType: String? = siteId,
    rawHtml: String? = coverType,
    isSelected: Boolean = false,
    showChapter: Boolean = false,
    useInternalScroll: Boolean = false,
    onClick: (ChapterInfo) -> Unit = {},
    onComicClick: (ChapterInfo) -> Unit = onClick,
    onItemClick: (ChapterInfo) -> Unit = onComicClick,
    onCoverClick: () -> Unit = {},
) {
    val info = comicInfo
    val name = novel?.title ?: info?.name ?: return
    Column(modifier.clickable { if (info != null) onItemClick(info) else onCoverClick() }) {
        AvatarImage(
            modifier = (imageModifier ?: Modifier).fillMaxWidth().aspectRatio(3f / 4f).clip(RoundedCornerShape(4.dp)),
            modelOrPicture = novel?.coverUrl?.invoke(),
        )
        Text(
            name,
            Modifier.fillMaxWidth().padding(top = 4.dp).then(if (useInternalScroll) Modifier.basicMarquee() else Modifier),
            color = if (isSelected) Color.White else Color.Unspecified,
            textAlign = if (isSelected) TextAlign.Center else TextAlign.Start,
            maxLines = 1,
            overflow = if (useInternalScroll) TextOverflow.Clip else TextOverflow.Ellipsis,
        )
        if (showChapter && info != null) Text(info.chapterId, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
