package app.handlers

import androidx.compose.runtime.MutableState

/** The "清除缓存" tile's press (kind 10): opens the confirmation dialog that [dialogShown] drives. */
class ClearCacheAction(private val dialogShown: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        dialogShown.value = true
    }
}
