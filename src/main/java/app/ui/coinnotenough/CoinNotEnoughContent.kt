/*
 * Composable dispatcher that renders one of five contents, chosen by id, using the stored function
 * object cast to the type that content expects.
 */
package app.ui.coinnotenough

import androidx.compose.runtime.Composable
import app.chapter.AppTextFieldKt
import app.comic2.UiActionLambda
import app.develop.ui.MemberApiSettingScreenKt
import app.ui.common.CallbackContent
import app.wallet.DialogKt

/**
 * The obj type must match the id branch; otherwise the cast in Content throws.
 */
internal class CoinNotEnoughContent(
    private val id: Int,
    val obj: Function1<*, *>
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        // Ids 0 and 1 both take an AppTextFieldKt, and any id above 3 renders the member API
        // screen.
        when (id) {
            0 -> SecondaryConstrainBlock.CoinNotEnoughBody(obj as AppTextFieldKt)
            1 -> SecondaryConstrainBlock.CoinNotEnoughDialog(obj as AppTextFieldKt)
            2 -> CallbackContent.Content(obj as (Any?) -> Unit)
            3 -> DialogKt.WalletDialog(obj as (Any?) -> Unit)
            else -> MemberApiSettingScreenKt.MemberApiSettingScreen(obj as UiActionLambda)
        }
    }
}
