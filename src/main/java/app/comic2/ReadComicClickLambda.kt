/*
 * Returns a click handler that navigates to the event's chapter of the given comic with replace
 * set, but only when the state holds an event whose id is non-null.
 */
package app.comic2

import androidx.compose.runtime.State
import app.comic.model.BottomSheetEvent
import app.comic.navigation.NavRouteData
import effects.AppConfig

private fun ReadComicClickLambda(comic: State<BottomSheetEvent?>, nav: AppConfig, id: String): () -> Unit {
    return {
        if (comic.value?.id != null ) {
            val chapterId = comic.value?.id!!
            val comicId = id

            nav.navigate(
                NavRouteData(

                    comicId,
                    chapterId,
                    replace = true,

                    )
            )
        }
    }
}
