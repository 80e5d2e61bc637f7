/*
 * Holds the arguments for one list screen and, when invoked during composition, calls the screen
 * that kind selects. It casts data, navigator and onAction to the types that screen takes. The
 * secondary constructor covers the short-video case.
 */
package shortvideo.ui

import androidx.compose.runtime.Composable
import app.actions.NovelRequest
import app.comic.ComicListParams
import app.comic2.ComicListScreen
import app.discover.navigation.NavGraphActions
import app.video.NavCallback
import domain.VideoQuery
import novel.ui.NovelListScreen

// kind selects the list screen: 0 short videos, 1 comics, otherwise novels
class ComposableActionLambda(
val title: String, val data: Any, val navigator: Function0<*>,
val onAction: Function1<*, *>, val flag: Boolean, val arg: Int, val kind: Int
) {
    /**
     * Fixes kind at 0, so the data is always a VideoQuery.
     */
    constructor(
        title: String, data: VideoQuery, flag: Boolean,
        navigator: NavCallback, onAction: NavGraphActions, arg: Int
    ) : this(title, data, navigator, onAction, flag, arg, 0)

    @Composable
    operator fun invoke() {
        // Nothing ties data to kind when the object is built, so a data value of the wrong type
        // throws ClassCastException here, at composition.
        if (kind == 0) {
            ShortVideosScreen(
                title,
                data as VideoQuery,
                flag,
                navigator as NavCallback,
                onAction as NavGraphActions,
            )
        } else if (kind == 1) {
            // Comic and novel screens take flag last, after the callbacks, while the short-video
            // screen takes it third.
            ComicListScreen(
                title,
                data as ComicListParams,
                navigator as NavCallback,
                onAction as NavGraphActions,
                flag,
            )
        } else {
            NovelListScreen(
                title,
                data as NovelRequest,
                navigator as NavCallback,
                onAction as NavGraphActions,
                flag,
            )
        }
    }
}
