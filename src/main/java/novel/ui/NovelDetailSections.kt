/*
 * Draws two parts of the novel detail in the theme from LocalNovelScreenTheme. One is a header
 * with cover, texts and summary. The other is a wrapping row of tag chips that ends with a more
 * chip. Both fill the width and pad 16dp at the sides.
 */
package novel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.actions.NovelInfo
import app.smile.AvatarImage
import novel.theme.LocalNovelScreenTheme

/** The novel detail's header: cover, [title] (else the novel's), author, category, status and summary; nothing until [novelInfo] loads. */
@Composable
fun NovelInfoSection(modifier: Modifier?, novelInfo: NovelInfo?, title: String?) {
    // While the novel is still null the header returns at once and draws nothing.
    val novel = novelInfo ?: return
    val theme = LocalNovelScreenTheme.current
    Column((modifier ?: Modifier).fillMaxWidth().padding(16.dp)) {
        Row {
            AvatarImage(modifier = Modifier.width(100.dp).padding(end = 12.dp), modelOrPicture = novel.coverUrl())
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Only a null title falls back to the novel's; an empty one is shown as is.
                Text(title ?: novel.title, style = theme.coverTitleStyle)
                Text(novel.author, color = theme.textColor)
                // Category and serial status share one line, split by a middle dot.
                Text("${novel.categoryName} · ${novel.serialStatus}", color = theme.textColor)
            }
        }
        Text(novel.summary, Modifier.padding(top = 12.dp), color = theme.summaryTextColor)
    }
}

/**
 * The detail's tag row: [title] over the [tags] as chips ([hSpacing]/[vSpacing] apart, at most [maxLines]
 * lines, 0 for all) and a "more" chip. A chip tap hands its tag to [onTagClick]; "more" runs [onMoreClick].
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun tagsRow(
    modifier: Modifier, chipModifier: Modifier?, tags: List<String>, title: String, maxLines: Int,
    hSpacing: Dp, vSpacing: Dp, onTagClick: (String) -> Unit, onMoreClick: () -> Any?,
) {
    // Chips fill with tagBackgroundBrush, or with a solid summaryBgColor when that brush is null,
    // in tagShape.
    val theme = LocalNovelScreenTheme.current
    Column(modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(title, Modifier.padding(bottom = vSpacing), style = theme.coverTitleStyle)
        // maxLines 0 or below means no limit: 2 keeps two lines, while 0 becomes Int.MAX_VALUE.
        // The more chip is appended last, at index tags.size, so the click check i < tags.size
        // sends it to onMoreClick. With 3 tags, i = 3 is the more chip.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(hSpacing),
            verticalArrangement = Arrangement.spacedBy(vSpacing),
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
        ) {
            (tags + "更多").forEachIndexed { i, tag ->
                Text(
                    tag,
                    (chipModifier ?: Modifier)
                        .background(theme.tagBackgroundBrush ?: SolidColor(theme.summaryBgColor), theme.tagShape)
                        .clickable { if (i < tags.size) onTagClick(tag) else onMoreClick() }
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = theme.tagTextColor,
                )
            }
        }
    }
}
