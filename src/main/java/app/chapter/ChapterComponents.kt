/*
 * Draws a chapter header row: a bold title at the start and, filling the rest of the width, a
 * clickable one-line label followed by a right arrow. chapterTitleRow lays out the title and hands
 * the trailing part to updatedButton, passing its click callback through unchanged. Both read the
 * screen theme from LocalNovelScreenThemeData, so the title, the label and the arrow tint share
 * the same textColor.
 */
package app.chapter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.DrawableResources
import novel.theme.LocalNovelScreenThemeData

/**
 * Chapter-related components.
 */
object ChapterComponents {
    
    /**
     * Chapter title row with an [updatedButton] at its end.
     * 
     * @param modifier Not applied; the row is laid out from [Modifier]
     * @param chapterTitle Chapter title
     * @param additionalInfo Text of the trailing button
     * @param onReorderClick Click callback of the trailing button
     */
    @Composable
    fun chapterTitleRow(
        modifier: Modifier,
        chapterTitle: String,
        additionalInfo: String,
        onReorderClick: () -> Unit,
    ) {
        // Read during composition from the nearest provider, so the title colour follows whatever
        // theme data encloses this row.
        val themeData = LocalNovelScreenThemeData.current
        // The Row measures the unweighted title first at its natural width, then gives all
        // remaining width to the weighted button. A long title therefore narrows the button
        // instead of being cut.
        Row(
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Has no weight and no maxLines, so the title keeps its full width and may wrap onto
            // more lines.
            Text(
                text = chapterTitle,
                style = MaterialTheme.typography.h6.copy(
                    color = themeData.textColor,
                    fontWeight = FontWeight.Bold
                )
            )

            // The weight comes from this RowScope. The 8 dp start padding sits inside the weighted
            // width, which keeps a gap after the title.
            updatedButton(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f),
                updatedInfo = additionalInfo,
                onUpdateOrder = onReorderClick,
            )
        }
    }
    
    /**
     * Clickable single-line text followed by an arrow icon.
     * 
     * @param modifier Layout modifier
     * @param updatedInfo Updated information text
     * @param onUpdateOrder Click callback
     */
    @Composable
    fun updatedButton(
        modifier: Modifier,
        updatedInfo: String,
        onUpdateOrder: () -> Unit,
    ) {
        // This is the same theme lookup as in chapterTitleRow, so the label and the arrow match
        // the title colour.
        val themeData = LocalNovelScreenThemeData.current
        // The clickable is added after the caller's modifier. With the weight from
        // chapterTitleRow, the tap area spans the whole width beside the title, not just the text.
        Row(
            modifier = modifier
                .background(Color.Transparent)
                .clickable(onClick = onUpdateOrder),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text is weighted inside this row, so the icon is measured first and the text
            // fills the rest. It is right-aligned against the arrow and ends in an ellipsis after
            // one line. For example, with 100 dp available, the 12 dp icon and its 5 dp padding
            // leave 83 dp for the text.
            Text(
                text = updatedInfo,
                modifier = Modifier.weight(1f),
                color = themeData.textColor,
                fontSize = 14.sp,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // A null contentDescription leaves the arrow out of accessibility labels, so only the
            // text describes the button.
            Icon(
                painter = painterResource(DrawableResources.nova_core_ui_ic_arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 5.dp)
                    .size(12.dp),
                tint = themeData.textColor
            )
        }
    }
}
