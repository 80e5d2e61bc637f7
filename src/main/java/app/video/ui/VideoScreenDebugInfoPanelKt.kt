/*
 * Draws a translucent dark-grey overlay of diagnostic lines taken from the player view model's
 * flows, each shown as small white text. The loading flag is collected first, and nothing is drawn
 * unless it is true. Only after that check do the remaining flows get collected and rendered as
 * labelled lines.
 */
package app.video.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.model.PageIndex
import app.model.Profile
import app.video.PlayerViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun DebugInfoText(text: String) {
    Text(
        text = text,
        color = Color.White,
        fontSize = MaterialTheme.typography.overline.fontSize
    )
}

@Composable
fun VideoScreenDebugInfoPanel(modifier: Modifier) {
    val viewModel: PlayerViewModel = koinViewModel()
    val isLoading by viewModel.isLoadingState.collectAsState(false)
    
    // Returning here skips the later collectAsState calls, so those flows are collected only while
    // isLoading is true.
    if (!isLoading) return

    // Each default shows until its flow emits. The video flow is collected without an initial
    // value, so it has to be a StateFlow.
    val pageIndex by viewModel.pageIndexFlow.collectAsState(PageIndex(0))
    val outputs by viewModel.outputsFlow.collectAsState(Profile.EMPTY)
    val profile by viewModel.video.collectAsState()
    val isPurchased by viewModel.isPurchased.collectAsState(null)
    val paging by viewModel.pagingFlow.collectAsState(null)
    
    val hdBucketSite by viewModel.siteName.collectAsState(null)
    val previewBucketSite by viewModel.previewBucketSite.collectAsState(null)

    Column(
        modifier = modifier
            .background(Color.DarkGray.copy(alpha = 0.8f))
            .padding(16.dp)
    ) {
        DebugInfoText("UID ${outputs.showId}")
        DebugInfoText("Video ${profile?.id}")
        DebugInfoText("觀看權限 ${paging?.describe()}")
        DebugInfoText("是否已購買 $isPurchased")
        DebugInfoText("金幣餘額 ${pageIndex.value}")
        DebugInfoText("VIP資格 ${outputs.vipState}")
        // A null site prints the literal text null as the host, and a null profile appends null as
        // the path.
        DebugInfoText("高清 https://${hdBucketSite?.host() ?: "null"}${profile?.fullPath}")
        DebugInfoText("預覽 https://${previewBucketSite?.host() ?: "null"}${profile?.previewPath}")
    }
}
