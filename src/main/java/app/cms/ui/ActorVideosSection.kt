package app.cms.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.calreria.ClickActionHandler
import app.model.Actor
import app.video.ui.ActorVideos
import model.Video

/**
 * The section item under the long video (app/calreria/LazyColumnContent.kt, kind 1): the first actor's other
 * videos; the title opens the actor's video list and a video opens the player.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SectionContentLambda(modifier: Modifier, videos: List<*>, actor: Actor, kind: Int): @Composable LazyItemScope.() -> Unit = {
    val context = LocalContext.current
    ActorVideos(modifier, videos as List<Video?>, { ClickActionHandler(context, 0)(actor) }, ClickActionHandler(context, 4))
}

/** The actor section title's click: opens [actor]'s video list (ClickActionHandler kind 0); [flag] is as the compiled call passes it. */
@Suppress("UNUSED_PARAMETER")
fun ActorVideosClick(actor: Actor, flag: Boolean, context: android.content.Context): () -> Any? = { ClickActionHandler(context, 0)(actor) }
