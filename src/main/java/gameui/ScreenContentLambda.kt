package gameui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** The game screen container's innermost lambda: runs the captured [content] in the composer it is given. */
class ScreenContentLambda(private val content: ComposableLambda) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) composer.skipToGroupEnd() else content.invoke(composer, 0)
    }
}
