package app.develop.ui

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.comic.ComicCover

// Item content of the comic cover test list; the item index is not used.
val ComicCoverItemComposable: @Composable LazyItemScope.(Int) -> Unit = {
    ComicCover(
        modifier = Modifier.width(108.dp),
        readComicTitles = null,
        onClick = {},
    )
}
