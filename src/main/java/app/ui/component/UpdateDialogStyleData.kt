/*
 * Optional top-banner drawable and its aspect ratio, 3.08 unless given.
 */
package app.ui.component

data class UpdateDialogStyleData(
    val topBannerDrawableRes: Int? = null,
    val topBannerAspectRatio: Float = 3.08f
)
