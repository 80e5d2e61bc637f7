package gamecomponents

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import app.video.ui.compose
import com.evtanex.nova.R
import ui.gamescreen.GameScreenThemeData

/**
 * The game password field's trailing icon (the icon button's content): the show icon while the password is hidden,
 * the hide icon while [passwordVisible] shows it, in [appearance]'s trailing icon tint.
 */
class PasswordIconLambda(private val passwordVisible: MutableState<Boolean>, private val appearance: GameScreenThemeData) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        Icon(painterResource(if (passwordVisible.value) R.drawable.ic_hide_password else R.drawable.ic_show_password), null, tint = appearance.trailingIconTint)
    }
}
