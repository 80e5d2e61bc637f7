/*
 * Optional header drawable id, with a default aspect ratio of 256:245.
 */
package app.ui.coinnotenough

import androidx.annotation.DrawableRes

internal data class CoinNotEnoughStyleData(
    @DrawableRes val header: Int? = null,
    val headerAspectRatio: Float = 256f / 245f
)
