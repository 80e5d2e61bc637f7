package app.wallet

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.component.AppTopBar

class BalanceConvertContentLambda(
    
    val state: PlayerGestureMode
) : Function3<BoxScope, Composer, Int, Unit> {

    override fun invoke(
        scope: BoxScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips drawing when Compose reports unchanged inputs and the composer allows skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Full-width top bar below the status bar, with its action bound to state.
            AppTopBar(
                "额度转换",
                Modifier.statusBarsPadding().fillMaxWidth(),
                null,
                0L,
                BalanceConvertAction(state, 0),
                composer,
                6,
                12
            )
        }
    }
}
