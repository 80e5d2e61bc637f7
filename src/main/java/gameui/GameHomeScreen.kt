package gameui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.video.ui.compose
import app.wallet.GameScreen

/** The game lobby (GameScreen), as compiled code calls it: the composer passed by hand. */
object GameHomeScreen {
    fun render(paddingValues: PaddingValues, depositAction: () -> Unit, withdrawAction: () -> Unit, gameActions: (Any?) -> Unit, quotaTransferAction: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { GameScreen(paddingValues, depositAction, withdrawAction, gameActions, quotaTransferAction) }
}
