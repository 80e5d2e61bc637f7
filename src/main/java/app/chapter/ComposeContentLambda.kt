/*
 * Re-runs one of four list composables, passing a Composer as the first argument and ignoring the
 * second. The captured modifier, list, content and change bits are handed over unchanged, except
 * that content is cast to the type the chosen composable expects. caseIndex 0, 1 and 2 pick a
 * fixed target, and any other value falls to EmptyListState.
 */
package app.chapter

import account.AccountActionLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import cms.PortraitHorizontalCover
import develop.EmptyListState
import kotlin.jvm.internal.Lambda
import player.PlayerActionLambda
import status.ErrorState

/**
 * Restart lambda that re-invokes one of several list composables; [caseIndex] selects which.
 */
public class ComposeContentLambda public constructor(
    modifier: Modifier,
    list: List<*>,
    content: (Any?) -> Any?,
    changedBits: Int,
    caseIndex: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    /**
     * Only 0, 1 and 2 have their own branch, so 3, 7 or -1 all reach EmptyListState.
     */
    @JvmField
    public val caseIndex: Int = caseIndex

    @JvmField
    public val modifier: Modifier = modifier

    @JvmField
    public val list: List<*> = list

    @JvmField
    public val content: (Any?) -> Any? = content

    @JvmField
    public val changedBits: Int = changedBits

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A non-Composer first argument throws ClassCastException, and the second argument is
        // never read.
        val composer = p1 as Composer
        when (caseIndex) {
            0 -> {
                // Bit 0 is set before the flags are adjusted, so changedBits 6 becomes 7 and 7
                // stays 7.
                val updateChangedFlags = updateChangedFlags(changedBits or 1)
                // A content lambda of any other type throws ClassCastException here, at
                // recomposition rather than at construction.
                ContentRating(modifier, list, content as AccountActionLambda, composer, updateChangedFlags)
            }
            1 -> {
                val updateChangedFlags = updateChangedFlags(changedBits or 1)
                PortraitHorizontalCover(modifier, list, content, composer, updateChangedFlags)
            }
            2 -> {
                val updateChangedFlags = updateChangedFlags(changedBits or 1)
                ErrorState(modifier, list, content as PlayerActionLambda, composer, updateChangedFlags)
            }
            else -> {
                val updateChangedFlags = updateChangedFlags(changedBits or 1)
                EmptyListState(modifier, list, content as kotlinx.coroutines.channels.SendChannel<Any?>, composer, updateChangedFlags)
            }
        }
        // Every branch returns Unit, whatever the called composable does.
        return Unit
    }
}
