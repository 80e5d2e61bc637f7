/*
 * Emits media details directly into the caller's FlowRow, and each part appears only when its data
 * is present. The parts are a clickable studio row, a code row, an actors label followed by one
 * clickable text per actor, and a clickable source-link row. Studio and actors come from the view
 * model, while the code and source URL come from info. Actor clicks go through navigator.handle
 * and link clicks through viewModel.openSourceLink.
 */
package app.video.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.model.MediaItem
import app.model.Actor
import app.model.Producer as Studio
import app.video.PlayerViewModel
import app.analytics.Analytics

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.VideoInfoContent(
    viewModel: PlayerViewModel,
    info: MediaItem,
    textStyle: TextStyle,
    onStudioClick: (Studio) -> Unit,
    navigator: Analytics,
    onActorClick: (Actor) -> Unit,
    onLinkClick: (String) -> Unit
) {
    // Reads the current producer value during composition; null leaves out the studio row
    // entirely.
    val studio = viewModel.producer.value

    if (studio != null) {
        Row(
            Modifier.clickable {
                onStudioClick(studio)
            }
        ) {
            Text(
                text = "片商:",
                style = textStyle
            )
            Text(
                text = studio.name,
                modifier = Modifier.padding(start = 4.dp),
                style = textStyle.copy(textDecoration = TextDecoration.Underline)
            )
        }
    }

    if (info.hasCode) {
        Row {
            Text(
                text = "番号:",
                style = textStyle
            )
            Text(
                text = info.code,
                modifier = Modifier.padding(start = 4.dp),
                style = textStyle
            )
        }
    }

    // Starts as an empty list, so the actors section stays hidden until the flow emits names;
    // collection pauses while the lifecycle is below STARTED.
    val actors by viewModel.actors.collectAsStateWithLifecycle(emptyList())

    if (actors.isNotEmpty()) {
        Text(
            text = "演员:",
            style = textStyle
        )

        // Each actor is a separate flow item, so names wrap one by one; a null name shows as empty
        // text that can still be clicked.
        actors.forEach {
            Text(
                text = it.name.orEmpty(),
                Modifier.clickable {
                    navigator.handle(it, onActorClick)
                },
                style = textStyle.copy(textDecoration = TextDecoration.Underline)
            )
        }
    }

    val url = info.sourceUrl

    if (!url.isNullOrEmpty()) {
        // Read here because LocalContext is only available during composition, not inside the
        // click lambda.
        val context = LocalContext.current

        Row(
            Modifier.clickable {
                viewModel.openSourceLink(context, url, onLinkClick)
            }
        ) {
            Text(
                text = "原片:",
                style = textStyle
            )
            Text(
                text = "链結",
                modifier = Modifier.padding(start = 4.dp),
                style = textStyle.copy(textDecoration = TextDecoration.Underline)
            )
        }
    }
}
