/*
 * Places a CMS icon in the centre of its box and, when tapped, builds a forwarding action for that
 * icon and runs it at once.
 */
package app.cms.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.model.CMSIconUi

/**
 * Box content that centres the icon and forwards taps to the ItemActionLambda handler.
 */
class IconCenteredContent(
    private val clickHandler: ItemActionLambda,
) {

    @Composable
    operator fun invoke(
        scope: BoxScope,
        iconUi: CMSIconUi,
    ) {
        IconUi(
            modifier = with(scope) { Modifier.align(Alignment.Center) }
                .clickable {
                    // A new action is built on every tap from the handler, the tapped icon and the
                    // fixed value 1, and is invoked immediately.
                    ForwardInvokeAction(clickHandler, iconUi, 1).invoke()
                },
            iconUi = iconUi,
        )
    }
}
