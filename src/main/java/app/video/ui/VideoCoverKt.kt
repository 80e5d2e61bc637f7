/*
 * Draws video thumbnails in Compose: a clickable cover with an optional title, a short-video cell
 * with a caption bar, and a ranked chart row with a thumbnail and text. Visual settings travel
 * through a composition local holding a VideoCoverStyle. ProvideVideoCoverStyle lays its non-null
 * arguments over the enclosing value, and each cover reads the current value while composing.
 * Cover URIs come from flows on the item, collected as state that starts at null, so the
 * placeholder shows until a URI arrives. The style's orientation decides whether the landscape or
 * the portrait cover flow is read.
 */
package app.video.ui

import app.calreria.ClickActionHandler
import app.analytics.Analytics
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.image.AvatarStyle
import coil.request.ImageRequest
import com.evtanex.nova.core.logging.NovaLogger
import app.model.IconUiType
import app.smile.AvatarImage
import image.ErrorLogger
import app.model.VideoItem
import org.koin.compose.koinInject
import app.theme3.LightPalette
import resources.R

/**
 * File-level logger, used only by the image error loggers in VideoChartsCover and VideoCover,
 * which append the cover URI to each message.
 */
private val logger by NovaLogger()

/**
 * Fallback style when no provider wraps the tree: titles hidden, cropped images anchored at the
 * top-start corner. Because this is compositionLocalOf rather than a static local, only readers of
 * the value recompose when a provider supplies a new style.
 */
val LocalVideoCoverStyle = compositionLocalOf {
    VideoCoverStyle(
        showTitle = false, coverScale = ContentScale.Crop, // 单图缩放方式
        coverAlignment = Alignment.TopStart,
    )
}

/** [ProvideVideoCoverStyle] that sets only the covers' [orientation]. */
@Composable
fun ProvideVideoCoverStyle(orientation: CoverOrientation, content: @Composable () -> Unit) {
    // Only the orientation is passed, so every other override stays null and is inherited from the
    // enclosing style.
    ProvideVideoCoverStyle(ratio = orientation, content = content)
}

@Composable
fun ProvideVideoCoverStyle(
    position: VideoCoverPosition? = null,
    style: TextStyle? = null,
    align: TextAlign? = null,
    subtitleColor: Color? = null,
    ratio: CoverOrientation? = null,
    shape: RoundedCornerShape? = null,
    placeholder: Int? = null,
    banner: (@Composable BoxScope.(VideoItem) -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // Each non-null argument overrides the enclosing style and each null keeps the outer value, so
    // nested providers stack. The banner argument follows the same rule.
    val videoCoverStyle = LocalVideoCoverStyle.current
    // The values for titlePadding, showTitle, coverScale, coverAlignment and heartIcon are always
    // copied from the outer style. This function cannot change them, so they keep whatever the
    // nearest other source set.
    val finalStyle = VideoCoverStyle(
        titlePadding = videoCoverStyle.titlePadding,
        titleStyle = style ?: videoCoverStyle.titleStyle,
        titleAlign = align ?: videoCoverStyle.titleAlign,
        subtitleColor = subtitleColor ?: videoCoverStyle.subtitleColor,
        shape = shape ?: videoCoverStyle.shape,
        videoLengthAndViewCountPosition = position ?: videoCoverStyle.videoLengthAndViewCountPosition,
        showTitle = videoCoverStyle.showTitle,
        coverScale = videoCoverStyle.coverScale,
        coverAlignment = videoCoverStyle.coverAlignment,
        coverOrientation = ratio ?: videoCoverStyle.coverOrientation,
        banner = banner ?: videoCoverStyle.banner,
        heartIcon = videoCoverStyle.heartIcon,
        placeholder = placeholder ?: videoCoverStyle.placeholder
    )
    // The merged style applies only inside content; siblings outside still see the outer style.
    CompositionLocalProvider(LocalVideoCoverStyle provides finalStyle, content = content)
}

/**
 * Always reads the portrait cover, whatever orientation the style holds. With a null item the
 * placeholder image and an empty caption are shown, and the whole box stays clickable.
 */
@Composable
fun ShortVideoCell(
    modifier: Modifier,
    item: VideoItem?,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier.clickable { onClick() },
    ) {
        val coverStyle = LocalVideoCoverStyle.current
        // Returns null before the flow emits and whenever the item or its portrait flow is null.
        val uri: Uri? = item?.portraitCover?.collectAsState(null)?.value
        // While uri is null, AvatarImage gets the VideoCover placeholder type.
        AvatarImage(
            modifier = Modifier.fillMaxSize(),
            modelOrPicture = uri,
            placeholder = IconUiType.VideoCover,
            contentScale = coverStyle.coverScale,
            avatarStyle = AvatarStyle.MountainWithText,
            alignment = coverStyle.coverAlignment,
        )
        // A gradient from transparent to 50% black along the bottom edge keeps the white icon and
        // caption readable over bright covers.
        Row(
            modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth().background(
                Brush.verticalGradient(
                    listOf(
                        Color.Transparent, Color.Black.copy(alpha = 0.5f)
                    )
                )
            ).padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The style's placeholder drawable id is reused here as the caption icon. When it is
            // null, no icon is drawn, but the text keeps its 6dp start padding.
            val painter = coverStyle.placeholder?.let { painterResource(it) }
            if (painter != null) {
                Icon(
                    modifier = Modifier.size(14.dp, 12.dp),
                    painter = painter,
                    contentDescription = null,
                    tint = Color.White,
                )
            }
            Text(
                modifier = Modifier.padding(start = 6.dp),
                text = item?.caption ?: "",
                style = MaterialTheme.typography.caption.copy(
                    color = Color.White,
                    fontWeight = FontWeight.W700
                ),
            )
        }
    }
}

/**
 * A fixed 90dp-high row, with the thumbnail on the left and the title, tags and view count on the
 * right. Ranks 1 to 3 get a medal drawn over the top-left corner of the outer box. Larger ranks
 * get a blue number badge inside the thumbnail instead.
 */
@Composable
fun VideoChartsCover(
    modifier: Modifier,
    item: VideoItem?,
    ranking: Int,
    styleProvider: VideoCoverStyle?,
    clickHandler: ClickActionHandler
) {
    val coverStyle = LocalVideoCoverStyle.current
    val isLandscape = CoverOrientation.Landscape == coverStyle.coverOrientation
    val uri: Uri? = if (isLandscape) {
        item?.landscapeCover?.collectAsState(null)?.value
    } else {
        item?.portraitCover?.collectAsState(null)?.value
    }
    // Shared spacing in dp for the outer box, the row, the spacer under the title and the gap
    // between tags. Both the box and the row pad by it, so the thumbnail starts 8dp in while the
    // medal box starts 4dp in, and the 24dp medal overhangs the thumbnail by 4dp on the top and
    // left.
    val padding = 4
    Box(
        modifier = modifier.padding(padding.dp)
    ) {
        Row(
            modifier = Modifier.padding(padding.dp).fillMaxWidth().height(90.dp).clickable {
                // The item is passed as is, so the handler can receive null.
                clickHandler(item)
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier.clip(coverStyle.shape)
            ) {
                // Coil's size(600) asks for a 600×600 px decode bound instead of the measured view
                // size. A null uri gives a request with no data.
                val request = ImageRequest.Builder(LocalContext.current).data(uri).size(600).build()
                // The row fixes the height at 90dp, and the width follows the orientation's aspect
                // ratio.
                AvatarImage(
                    modifier = Modifier.aspectRatio(coverStyle.coverOrientation.aspectRatio)
                        .clip(coverStyle.shape)
                        .fillMaxHeight(),
                    modelOrPicture = request,
                    contentScale = coverStyle.coverScale,
                    alignment = coverStyle.coverAlignment,
                    errorLogger = object : ErrorLogger {
                        override fun logError(message: String, error: Throwable) {
                            // The uri here is the one captured in this composition, so the log
                            // names the URI that failed.
                            logger.error("$message url=$uri", error)
                        }
                    }
                )
                // The badge's only rounded corner is bottom-end, at 5dp, matching
                // RoundedCornerShape's order of topStart, topEnd, bottomEnd, bottomStart.
                if (ranking > 3) {
                    Text(
                        text = "$ranking",
                        modifier = Modifier.size(24.dp)
                            .background(
                                Color(0xFF4E8AFF),
                                shape = RoundedCornerShape(0.dp, 0.dp, 5.dp, 0.dp)
                            )
                            .wrapContentSize(),
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            fontStyle = FontStyle.Italic,
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        )
                    )
                }
            }
            // SpaceAround splits the spare height of the 90dp row around the title block and the
            // view count.
            Column(
                modifier = Modifier.padding(start = 8.dp).fillMaxSize(),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.Start
            ) {
                Column {
                    Text(
                        text = item?.title ?: "",
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = coverStyle.titleStyle ?: MaterialTheme.typography.body1,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = coverStyle.titleAlign
                    )
                    // Tags are ordered by TagComparator and cut to the first two, so five tags
                    // show two chips. A null item or null tags gives an empty list, and then
                    // neither the spacer nor the chip row is composed.
                    val tags = item?.tags?.sortedWith(TagComparator())?.take(2) ?: emptyList()
                    if (tags.isNotEmpty()) {
                        Spacer(Modifier.height(padding.dp))
                        Row(Modifier, Arrangement.spacedBy(padding.dp), Alignment.Top) {
                            for (tag in tags) {
                                // Each tag is drawn as a single-line pill chip with a gray
                                // background.
                                Text(
                                    tag,
                                    Modifier
                                        .background(Color(LightPalette.grayD2.toULong()), RoundedCornerShape(9.dp))
                                        .padding(horizontal = 8.dp, vertical = 2.dp)
                                        .wrapContentHeight(), textAlign = TextAlign.Center,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.caption.copy(
                                        color = Color.White, fontSize = 10.sp
                                    )
                                )
                            }
                        }
                    }
                }
                // viewCount is shown as the item gives it, on up to two lines.
                Text(
                    text = item?.viewCount ?: "",
                    fontSize = 12.sp,
                    color = Color(0xFFAAAAAA),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
        // Composed after the row inside the same box, so the medal draws above the thumbnail's
        // top-left corner.
        if (ranking <= 3) {
            Box(
                modifier = Modifier.size(24.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(
                        when (ranking) {
                            1 -> R.drawable.ic_ranking_1
                            2 -> R.drawable.ic_ranking_2
                            3 -> R.drawable.ic_ranking_3
                            else -> 0
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
                // The rank number is centered on the medal art, with font padding turned off so
                // the digit sits optically centered.
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = "$ranking",
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
            }
        }
    }
}

/**
 * A column holding the cover image and an optional title. With a null item the click does nothing
 * and the test tag is empty.
 */
@Composable
fun VideoCover(
    modifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    item: VideoItem?,
    styleProvider: VideoCoverStyle? = null,
    position: String = "",
    onClick: (VideoItem) -> Unit
) {
    // Analytics is resolved from Koin during composition.
    val analytics = koinInject<Analytics>()
    val coverStyle = LocalVideoCoverStyle.current
    val isLandscape = CoverOrientation.Landscape == coverStyle.coverOrientation
    val uri: Uri? = if (isLandscape) {
        item?.landscapeCover?.collectAsState(null)?.value
    } else {
        item?.portraitCover?.collectAsState(null)?.value
    }

    Column(
        modifier = modifier.testTag(item?.testTag ?: "").clickable {
            item?.let {
                // The click is logged before onClick runs, so it is recorded even if the callback
                // throws.
                analytics.logVideoClick(it, position)
                onClick(it)
            }
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The width fills the column and the height follows the aspect ratio. The clip applies the
        // style's shape to both the image and the banner.
        Box(
            modifier = Modifier.fillMaxWidth().aspectRatio(coverStyle.coverOrientation.aspectRatio)
                .clip(coverStyle.shape)
        ) {
            val request = ImageRequest.Builder(LocalContext.current).data(uri).size(600).build()
            AvatarImage(
                modifier = Modifier.fillMaxSize(),
                modelOrPicture = request,
                contentScale = coverStyle.coverScale,
                alignment = coverStyle.coverAlignment,
                errorLogger = object : ErrorLogger {
                    override fun logError(message: String, error: Throwable) {
                        logger.error("$message url=$uri", error)
                    }
                }
            )
            // The banner runs in this BoxScope, so it can align itself within the cover. It runs
            // only for a non-null item because its lambda needs a VideoItem.
            if (item != null) {
                coverStyle.banner?.invoke(this, item)
            }
        }
        // The default style has showTitle false, and ProvideVideoCoverStyle only copies it. Under
        // those styles this title is never drawn.
        if (coverStyle.showTitle) {
            // titleModifier comes first and fillMaxWidth is appended, so the caller's padding
            // applies inside the full width.
            Text(
                text = item?.title ?: "",
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = coverStyle.titleStyle ?: MaterialTheme.typography.body1,
                modifier = titleModifier.fillMaxWidth(),
                textAlign = coverStyle.titleAlign
            )
        }
    }
}
