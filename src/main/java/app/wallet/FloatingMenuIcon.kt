/*
 * Returns a composable lambda that shows one drawable, cropped to a 72dp square with no content
 * description. The drawable is one of fifteen menu-button icons, chosen by the declaration
 * position of the AuthConfig value. The choice is made again each time the returned lambda
 * composes, and an ordinal of 15 or more throws NoWhenBranchMatchedException.
 */
package app.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.game.R
import app.model.AuthConfig

/**
 * Content of the floating menu button: a 72dp icon chosen by the position of [menuType].
 */
internal fun FloatingMenuIcon(menuType: AuthConfig): @Composable () -> Unit = {
    val iconRes = when (menuType.ordinal) {
        // The lookup follows enum declaration order, so reordering or inserting AuthConfig
        // constants changes which icon appears without any error; for example, ordinal 3 picks the
        // fourth icon.
        0 -> R.drawable.ic_game_menu_button_bense
        1 -> R.drawable.ic_game_menu_button_cunse
        2 -> R.drawable.ic_game_menu_button_kuaise
        3 -> R.drawable.ic_game_menu_button_xiuxiu
        4 -> R.drawable.ic_game_menu_button_kuaibo
        5 -> R.drawable.ic_game_menu_button_69
        6 -> R.drawable.ic_game_menu_button_sahou
        7 -> R.drawable.ic_game_menu_button_aladdin
        8 -> R.drawable.ic_game_menu_button_djr
        9 -> R.drawable.ic_game_menu_button_seman
        10 -> R.drawable.ic_game_menu_button_lulu
        11 -> R.drawable.ic_game_menu_button_fx
        12 -> R.drawable.ic_game_menu_button_lsav
        13 -> R.drawable.ic_game_menu_button_xlav
        14 -> R.drawable.ic_game_menu_button_51lu
        else -> throw NoWhenBranchMatchedException()
    }
    Image(
        painter = painterResource(id = iconRes),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier.size(72.dp)
    )
}
