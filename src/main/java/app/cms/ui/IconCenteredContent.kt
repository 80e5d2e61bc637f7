package app.cms.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.model.CMSIconUi

/**
 * Box content that centres the icon and forwards taps to the ActionButtonRow handler.
 */
class IconCenteredContent(
    private val clickHandler: ActionButtonRow,
) : (BoxScope, CMSIconUi, Composer, Int) -> Unit {

    override fun invoke(
        scope: BoxScope,
        iconUi: CMSIconUi,
        composer: Composer,
        changed: Int,
    ) {
        IconUi(
            modifier = with(scope) { Modifier.align(Alignment.Center) }
                .clickable {
                    // A new action is built on each tap and carries the iconUi passed to this
                    // invocation.
                    ForwardInvokeAction(clickHandler, iconUi, 1).invoke()
                },
            uiModel = iconUi,
        )
    }
}
