package novel.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import noveldata.NovelDetail

/**
 * Draws one of the two novel detail sections with the captured arguments.
 */
class NovelDetailLambda(
    val modifier: Modifier,
    val novelDetail: NovelDetail,
    val text: String,
    val variant: Int,
) {
    @Composable
    operator fun invoke() {
        // A variant of 0 draws the header, and any other value draws the summary.
        when (variant) {
            0 -> NovelDetailHeader(modifier, novelDetail, text)
            else -> NovelDetailSummary(modifier, novelDetail, text)
        }
    }
}
