package app.video.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.model.VideoItem

/**
 * 视频封面样式
 */
data class VideoCoverStyle(
    val titlePadding: PaddingValues = PaddingValues(0.dp),
    val titleStyle: TextStyle? = null,
    val titleAlign: TextAlign = TextAlign.Start,
    val subtitleColor: Color = Color.Gray,
    val shape: RoundedCornerShape = RoundedCornerShape(0.dp),
    val videoLengthAndViewCountPosition: VideoCoverPosition = VideoCoverPosition.BelowTitle,
    val subtitlePadding: PaddingValues = PaddingValues(0.dp),
    val showTitle: Boolean = true,
    val coverScale: ContentScale = ContentScale.Crop,
    val coverAlignment: Alignment = Alignment.TopCenter,
    val coverOrientation: CoverOrientation = CoverOrientation.Landscape,
    val banner: BannerStyle? = null,
    val showVideoLength: Boolean = false,
    @DrawableRes val placeholder: Int? = null,
    @DrawableRes val heartIcon: Int? = null
)

/** What a cover draws over its picture for its item, in the cover's box. */
typealias BannerStyle = @Composable BoxScope.(VideoItem) -> Unit
