/*
 * Holds the arguments of one FavoriteAnimation call and replays that call each time it is invoked.
 * The same modifier, size, action type, favourite flag and index are reused every time, so the
 * instance must be rebuilt for new values.
 */
package app.ui.component

import androidx.compose.ui.Modifier

/**
 * Re-invokes `FavoriteAnimation` with the captured arguments on recomposition.
 */
private class FavoriteButtonRecomposer(
    private val modifier: Modifier,
    private val size: Float,
    private val type: ActionState,
    private val favorite: Boolean,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        FavoriteAnimation(
            modifier = modifier,
            size = size,
            type = type,
            favorite = favorite,
            index = index
        )
    }
}
