package app.cms.ui

import androidx.compose.runtime.Composer
import app.video.ui.compose
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.model.CMSIconUi

/**
 * Recompose callback that draws [IconUi] again with the captured arguments.
 */
class ContentRecomposeLambda(
    private val modifier: Modifier,
    private val content: CMSIconUi,
    private val spacing: Float
) : Function2<Composer, Int, Unit> {
    /**
     * Ignores the composer and changed-flag arguments and redraws only from the three captured
     * values.
     */
    override fun invoke(p1: Composer, p2: Int) = p1.compose { IconUi(modifier, content, Dp(spacing)) }
}
