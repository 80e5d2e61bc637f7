/*
 * Re-invokes either readerSection (mode 0) or readerOverlay (any other mode) with the captured
 * flags, arguments and four content callbacks. The callbacks are cast to Function0 when the object
 * is built and cast again to mode-specific types in invoke. The stored flags, with the low bit
 * set, are passed through updateChangedFlags.
 */
package app.comic2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import app.comic.navigation.ChapterNavigation
import app.comic.reader.ReaderOverlayKt
import app.wallet.MultiActionTask
import app.wallet.TaskCallback
import kotlin.jvm.internal.Lambda

internal class ReaderSectionLambda(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val expanded: Boolean,
    leadingContent: Lambda<*>,
    trailingContent: Any,
    bodyContent: Any,
    footerContent: Lambda<*>,
    private val changed: Int,
    private val mode: Int
) :
    Function2<
            Composer?,
            Int,
                Unit> {
    /**
     * These casts run at construction, so a content object that is not a Function0 fails here
     * rather than in invoke.
     */
    private val leadingContent = leadingContent as Function0<*>
    private val trailingContent = trailingContent as Function0<*>
    private val bodyContent = bodyContent as Function0<*>
    private val footerContent = footerContent as Function0<*>

    override fun invoke(composer: Composer?, changedValue: Int) {
        // The same slot takes different types in each mode: leading content is a ReaderMenuAction
        // for readerSection but a ReaderToggleAction for readerOverlay, so mode must match the
        // objects passed in.
        when (mode) {
            0 -> ChapterReaderScreen.readerSection(
                modifier,
                enabled,
                selected,
                expanded,
                leadingContent as ReaderMenuAction,
                trailingContent as ReaderToggleAction,
                bodyContent as TaskCallback,
                footerContent as ReaderMenuAction,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1)
            )
            else -> ReaderOverlayKt.readerOverlay(
                modifier,
                enabled,
                selected,
                expanded,
                leadingContent as ReaderToggleAction,
                trailingContent as ChapterNavigation,
                bodyContent as ChapterNavigation,
                footerContent as MultiActionTask,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1)
            )
        }
    }
}
