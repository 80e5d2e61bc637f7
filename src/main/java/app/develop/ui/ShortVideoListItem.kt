package app.develop.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.MediaItem

/**
 * 短影片列表項目
 */
fun ShortVideoListItem(items: List<MediaItem>, viewModel: ConfigViewModel): @Composable LazyGridItemScope.(Int) -> Unit =
    { index ->
        Text(
            text = items[index].title,
            modifier = Modifier.clickable { viewModel.onItemClick(items, index) },
        )
    }
