package app.ui.comic

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.comic.CollectionItem
import app.smile.AvatarImage

/**
 * A comic's 3:4 cover, its logo once the comic CDN host is known, with its title below; a click
 * hands the comic to [onClick]. [imageModifier] goes on the cover only. [isSelected] marks a cover
 * of the CMS pagers, over their dimmed backdrop, where the title is white and centred. [tag] is the
 * cover key the CMS rows pass along (ChannelViewModel.visibleFlow); the loader's CoverDecoder reads it itself.
 */
@Composable
fun ComicCover(
    modifier: Modifier,
    imageModifier: Modifier?,
    comic: CollectionItem,
    tag: String?,
    isSelected: Boolean,
    onClick: (Any?) -> Unit,
) {
    val logo = comic.logoPath.collectAsState(null).value
    Column(modifier.clickable { onClick(comic) }) {
        AvatarImage(
            modifier = (imageModifier ?: Modifier).fillMaxWidth().aspectRatio(3f / 4f).clip(RoundedCornerShape(4.dp)),
            modelOrPicture = logo,
        )
        Text(
            comic.title,
            Modifier.fillMaxWidth().padding(top = 4.dp),
            color = if (isSelected) Color.White else Color.Unspecified,
            textAlign = if (isSelected) TextAlign.Center else TextAlign.Start,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/** ComicCover under the name the CMS pagers call it by. */
@Composable
fun ComicCard(
    modifier: Modifier,
    imageModifier: Modifier?,
    comic: CollectionItem,
    tag: String?,
    isSelected: Boolean,
    onClick: (Any?) -> Unit,
) = ComicCover(modifier, imageModifier, comic, tag, isSelected, onClick)

/** ComicCover of a row cell: [siteId] is the cover key, and a click runs [onComicClick]. */
@Composable
fun ComicCard(modifier: Modifier, comicInfo: CollectionItem, siteId: String?, onComicClick: () -> Unit) =
    ComicCover(modifier, null, comicInfo, siteId, false) { onComicClick() }

/** ComicCover of a row's [item], a CollectionItem; [title] is the cover key. */
@Composable
fun ComicCover(item: Any?, modifier: Modifier, title: String?, onClick: (Any?) -> Unit) =
    ComicCover(modifier, null, item as CollectionItem, title, false, onClick)

/**
 * A cover with no comic yet (the developer cover test's twenty cells): the placeholder art at 3:4.
 * [readComicTitles] are the titles already read, which would mark a read comic; none is given there.
 */
@Composable
fun ComicCover(modifier: Modifier, readComicTitles: Set<String>?, onClick: () -> Unit) =
    AvatarImage(modifier.clickable(onClick = onClick).aspectRatio(3f / 4f).clip(RoundedCornerShape(4.dp)), modelOrPicture = null)
