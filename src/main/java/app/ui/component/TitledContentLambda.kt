/*
 * Dispatches on kind. Values 0 and 1 pass title and argument through unchanged. Value 2 and any
 * other value first cast argument to ItemActionEnqueuer, which throws ClassCastException if it is
 * not one. The composer and changed values are ignored.
 */
package app.ui.component

import androidx.compose.runtime.Composer
import app.cms.CmsMapper
import app.comic2.ErrorScreen
import app.comic2.ItemActionEnqueuer
import novel.ui.NovelDetailComponents
import y.FloatClamp

class TitledContentLambda(
    val changedFlags: Int,
    val kind: Int,
    val title: String?,
    val argument: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> CmsMapper.showErrorDialog(title, argument)
            1 -> FloatClamp.display(title, argument)
            2 -> ErrorScreen.showError(title, argument as ItemActionEnqueuer)
            else -> NovelDetailComponents.display(title, argument as ItemActionEnqueuer)
        }
    }
}
