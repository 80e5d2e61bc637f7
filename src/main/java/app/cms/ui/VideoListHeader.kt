package app.cms.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The header of an actor's or producer's video list under the names the list body gives it: [logo] is the line before
 * the work count, [totalCount] the count, [description] the line under the cup; no avatar yet draws an empty one.
 */
@Composable
fun VideoListHeader(
    modifier: Modifier,
    logo: String?,
    title: String,
    totalCount: Int,
    avatarUrl: String?,
    description: String,
    cup: String,
    alignment: Alignment = Alignment.Center,
) {
    app.video.VideoListHeader(modifier, logo, title, totalCount, avatarUrl.orEmpty(), description, cup, alignment)
}
