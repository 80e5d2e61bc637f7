/*
 * A no-argument function object whose result depends on kind. Kind 0 reports whether the CMS
 * content held in state has no items. Any other kind returns the image count of a
 * ReadComicViewState.
 */
package app.cms.ui

import androidx.compose.runtime.State
import app.cms.ui.model.CMSContent
import app.comic.state.ReadComicViewState

internal class ContentEmptyCheck(
    private val kind: Int,
    private val state: State<*>,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // A state value that is none of the three content types counts as empty, so kind 0
            // yields true for it.
            0 -> {
                when (state.value) {
                    is CMSContent.VideoContent -> (state.value as CMSContent.VideoContent).items.isEmpty()
                    is CMSContent.ComicContent -> (state.value as CMSContent.ComicContent).items.isEmpty()
                    is CMSContent.NovelContent -> (state.value as CMSContent.NovelContent).items.isEmpty()
                    else -> true
                }
            }
            else -> (state.value as ReadComicViewState).images.size
        }
    }
}
