/*
 * Builds a test screen for checking how video cover images render under each Compose alignment and
 * content-scale preset. TestVideoCoverScreen gets a LocationViewModel from Koin and hands that one
 * instance to both the top bar and the body of a Scaffold. VideoResultsView collects the view
 * model's videoResults flow and, once it succeeds, lays out one VideoResultView per media item in
 * a horizontal list. Each VideoResultView holds its own remembered alignment and scale. Its
 * buttons change those values, which then drive VideoCoverView and the caption labels produced by
 * alignmentName and contentScaleName.
 */
package app.develop.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import coil.compose.AsyncImage
import org.koin.androidx.compose.koinViewModel
import app.model.MediaItem
import state.ErrorState
import state.LoadingState
import state.LoadSuccess
import widget.ProgressView

@Composable
fun TestVideoCoverScreen() {
    // Resolved once here and passed to both slots, so the top bar and the body work on the same
    // view model instance.
    val locationViewModel = koinViewModel<LocationViewModel>()
    // systemBarsPadding comes before fillMaxSize, so the scaffold fills only the area inside the
    // system bars. The paddingValues it supplies are forwarded so the body can keep clear of the
    // top bar.
    Scaffold(
        modifier = Modifier.systemBarsPadding().fillMaxSize(),
        topBar = {
            ScreenContent(locationViewModel)
        },
        content = { paddingValues ->
            TestScreenContent(locationViewModel, paddingValues)
        }
    )
}

/**
 * Draws one cover image filling its box. The 1dp red border marks the box bounds, so any space the
 * image leaves uncovered under Fit, Inside or None is visible.
 */
@Composable
fun VideoCoverView(
    imageUrl: String?,
    modifier: Modifier,
    alignment: Alignment,
    contentScale: ContentScale
) {
    Box(
        modifier = modifier.border(1.dp, Color.Red),
        contentAlignment = Alignment.TopStart
    ) {
        // imageUrl is passed to the image loader as given, nullable or not. A null
        // contentDescription marks the image as decorative for accessibility services.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            alignment = alignment,
            contentScale = contentScale
        )
    }

}

@Composable
fun VideoResultView(modifier: Modifier, mediaItem: MediaItem) {
    // Both settings are remembered per list item, so each cover in the row keeps its own choice
    // across recompositions, starting from Center and Crop.
    var alignment by remember { mutableStateOf(Alignment.Center) }
    var contentScale by remember { mutableStateOf(ContentScale.Crop) }
    // Read once per composition and reused by every label below.
    val caption = MaterialTheme.typography.caption

    // A single item inside a LazyColumn lets the cover, labels and button rows scroll vertically
    // when they are taller than the height the parent row allows.
    LazyColumn(
        modifier = modifier,
        content = {
            item {
                // Because alignment and contentScale are read here, a button press that assigns
                // either value recomposes this item and redraws the image with the new setting.
                VideoCoverView(
                    imageUrl = mediaItem.imageUrl,
                    modifier = Modifier.fillMaxWidth(),
                    alignment = alignment,
                    contentScale = contentScale
                )
                // These labels echo the current choices; for example, after tapping TopEnd and
                // then Fit they read "Alignment.TopEnd" and "ContentScale.Fit".
                Text(alignmentName(alignment), style = caption)
                Text(contentScaleName(contentScale), style = caption)
                // Shows the raw image URL, cut off after two lines.
                Text(
                    text = mediaItem.imageUrl,
                    style = caption,
                    maxLines = 2,
                )
                // First button row: each button only assigns the alignment state, and the visible
                // change follows from recomposition. Every button uses 8dp outer padding and zero
                // vertical content padding to keep the row short.
                Row {
                    Button(
                        modifier = Modifier.padding(8.dp),
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                        onClick = {
                            alignment = Alignment.Center
                        },
                        content = {
                            Text("Center")
                        }
                    )
                    Button(
                        modifier = Modifier.padding(8.dp),
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                        onClick = {
                            alignment = Alignment.TopCenter
                        },
                        content = {
                            Text("TopCenter")
                        }
                    )
                    Button(
                        modifier = Modifier.padding(8.dp),
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                        onClick = {
                            alignment = Alignment.BottomCenter
                        },
                        content = {
                            Text("BottomCenter")
                        }
                    )
                    Button(
                        modifier = Modifier.padding(8.dp),
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Yellow),
                        onClick = {
                            alignment = Alignment.TopStart
                        },
                        content = {
                            Text("TopStart")
                        }
                    )
                    Button(
                        modifier = Modifier.padding(8.dp),
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Yellow),
                        onClick = {
                            alignment = Alignment.TopEnd
                        },
                        content = {
                            Text("TopEnd")
                        }
                    )
                    Button(
                        modifier = Modifier.padding(8.dp),
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Yellow),
                        onClick = {
                            alignment = Alignment.CenterStart
                        },
                        content = {
                            Text("CenterStart")
                        }
                    )
                    Button(
                        modifier = Modifier.padding(8.dp),
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Yellow),
                        onClick = {
                            alignment = Alignment.CenterEnd
                        },
                        content = {
                            Text("CenterEnd")
                        }
                    )
                }
                // Second button row picks among the same seven ContentScale presets that
                // contentScaleName maps to readable names.
                Row {
                    Button(
                        modifier = Modifier.padding(8.dp),
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                        onClick = {
                            contentScale = ContentScale.Crop
                        },
                        content = {
                            Text("Crop")
                        }
                    )
                    Button(
                        modifier = Modifier.padding(8.dp),
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                        onClick = {
                            contentScale = ContentScale.Fit
                        },
                        content = {
                            Text("Fit")
                        }
                    )
                    Button(
                        modifier = Modifier.padding(8.dp),
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Yellow),
                        onClick = {
                            contentScale = ContentScale.FillHeight
                        },
                        content = {
                            Text("FillHeight")
                        }
                    )
                    Button(
                        modifier = Modifier.padding(8.dp),
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Yellow),
                        onClick = {
                            contentScale = ContentScale.FillWidth
                        },
                        content = {
                            Text("FillWidth")
                        }
                    )
                    Button(
                        modifier = Modifier.padding(8.dp),
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Yellow),
                        onClick = {
                            contentScale = ContentScale.FillBounds
                        },
                        content = {
                            Text("FillBounds")
                        }
                    )
                    Button(
                        modifier = Modifier.padding(8.dp),
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Yellow),
                        onClick = {
                            contentScale = ContentScale.Inside
                        },
                        content = {
                            Text("Inside")
                        }
                    )
                    Button(
                        modifier = Modifier.padding(8.dp),
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Yellow),
                        onClick = {
                            contentScale = ContentScale.None
                        },
                        content = {
                            Text("None")
                        }
                    )
                }
            }
        }
    )
}

@Composable
fun VideoResultsView(modifier: Modifier) {
    // Looks up the same LocationViewModel through Koin rather than taking it as a parameter.
    val locationViewModel = koinViewModel<LocationViewModel>()
    // Starting the collection with null means the first frame sees null. The when below sends that
    // to its empty else branch, so nothing is drawn until the flow emits a value.
    val videoResults = locationViewModel.videoResults.collectAsState(initial = null).value
    when (videoResults) {
        is LoadSuccess -> {
            val videos = videoResults.data
            // A successful but empty result shows a "no videos" message instead of an empty row.
            if (videos.isNotEmpty()) {
                LazyRow(modifier = modifier) {
                    // fillParentMaxHeight sizes each item to the LazyRow's viewport height, which
                    // bounds the vertical scrolling inside each VideoResultView.
                    items(videos) { mediaItem ->
                        VideoResultView(Modifier.fillParentMaxHeight(), mediaItem)
                    }
                }
            } else {
                Text(
                    text = "查無影片",
                    style = MaterialTheme.typography.body1
                )
            }
        }

        is ErrorState -> {
            // Shows the error's toString inside 8dp padding, across the full width.
            Text(
                text = videoResults.error.toString(),
                style = MaterialTheme.typography.body1,
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth()
            )
        }

        is LoadingState -> {
            // The progress view reuses the caller's modifier, so it takes the same space the
            // result row would.
            ProgressView(modifier = modifier)
        }

        else -> {}
    }
}

/**
 * when compares with equals, so any alignment equal to one of the seven listed presets gets that
 * preset's source-style name.
 */
fun alignmentName(alignment: Alignment): String {
    return when(alignment) {
        Alignment.Center -> "Alignment.Center"
        Alignment.TopCenter -> "Alignment.TopCenter"
        Alignment.BottomCenter -> "Alignment.BottomCenter"
        Alignment.TopStart -> "Alignment.TopStart"
        Alignment.TopEnd -> "Alignment.TopEnd"
        Alignment.CenterStart -> "Alignment.CenterStart"
        Alignment.CenterEnd -> "Alignment.CenterEnd"
        else -> {
            // Unlisted alignments, such as Alignment.BottomEnd or a custom bias, fall back to
            // their own toString.
            alignment.toString()
        }
    }
}

/**
 * Matching uses equals, so ContentScale.None matches any FixedScale that equals it, while a
 * different fixed scale, such as FixedScale(2f), falls through to toString.
 */
fun contentScaleName(contentScale: ContentScale): String {
    return when(contentScale) {
        ContentScale.Crop -> "ContentScale.Crop"
        ContentScale.Fit -> "ContentScale.Fit"
        ContentScale.FillHeight -> "ContentScale.FillHeight"
        ContentScale.FillWidth -> "ContentScale.FillWidth"
        ContentScale.FillBounds -> "ContentScale.FillBounds"
        ContentScale.Inside -> "ContentScale.Inside"
        ContentScale.None -> "ContentScale.None"
        else -> {
            // Scales outside the seven presets shown on the buttons are described by their own
            // toString.
            contentScale.toString()
        }
    }
}
