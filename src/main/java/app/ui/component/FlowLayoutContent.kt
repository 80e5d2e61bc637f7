package app.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// File: FlowLayoutContent.kt
class FlowLayoutContent internal constructor(
    @JvmField val modifier: Modifier,
    @JvmField val columns: Int,
    @JvmField val horizontalSpacing: Float,
    @JvmField val verticalSpacing: Float,
    @JvmField val items: List<Any?>,
    @JvmField val content: ComposableLambda,
    @JvmField val changed: Int,
    @JvmField val default: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * This calls GridView again with the stored arguments and ignores the incoming Int. It sets
     * the lowest bit of changed before passing it through updateChangedFlags.
     */
    override fun invoke(composer: Composer, force: Int) {
        GridView(
            modifier,
            columns,
            horizontalSpacing,
            verticalSpacing,
            items,
            content,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
