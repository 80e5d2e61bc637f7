/*
 * Shows a preview screen that takes the padding passed in by its caller, puts a heading at the top
 * left and places a horizontally scrolling row of comic covers under it.
 */
package app.develop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * The caller's padding is applied first, and an extra 8 dp inset is added inside it, so the
 * content never sits under the bars that padding reserves.
 */
val ComicCoverPreviewLambda = @Composable { paddingValues: PaddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .padding(8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Fills the padded box and stacks its children from the top-left, so the heading stays
            // pinned above the row.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Uses the theme's h1 style, the largest in the Material type scale.
                androidx.compose.material.Text(
                    text = "漫畫封面樣式",
                    style = MaterialTheme.typography.h1
                )
                // Leaves the same 8 dp gap that the row puts between its covers.
                Spacer(modifier = Modifier.height(8.dp))
                // The row is lazy and full width, and its items come from
                // MultiLambda.onSignature (twenty comic covers).
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    content = { MultiLambda.onSignature(this) }
                )
            }
        }
}
