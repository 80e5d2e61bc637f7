package accountui

import account.ui.AccountTileContent
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import app.theme2.BusinessCoopScreenThemeData
import app.video.ui.compose
import cooperation.Cooperation2

/** A cooperation tile's content (AccountTileContent of [style] and [item]) as the composable block of a BoxScope slot. */
class TileContentLambda(private val style: BusinessCoopScreenThemeData, private val item: Cooperation2) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) =
        composer.compose { with(AccountTileContent(style, item)) { scope() } }
}
