/*
 * Lets code that already holds a Composer draw a comic cover by calling the composable lambda
 * directly with that composer.
 */
package comic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.comic.CollectionItem
import app.ui.comic.ComicCover

object CoverSection {
    /** ComicCover in the compiled form ComicPagerPage calls it, drawn with the composer it holds. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun Card(
        modifier: Modifier,
        imageModifier: Modifier?,
        comic: CollectionItem,
        tag: String?,
        isSelected: Boolean,
        onClick: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // The lambda is cast to its runtime shape, a function of composer and mask; the changed
        // and defaults values passed in are dropped, and 0 is used.
        val card: @Composable () -> Unit = { ComicCover(modifier, imageModifier, comic, tag, isSelected, onClick) }
        (card as (Composer, Int) -> Unit)(composer, 0)
    }
}
