/*
 * Exposes four drawable ids from the app's R class as properties, under their resource names.
 */
package app.auth

import com.evtanex.nova.R

object DrawableResources {
    val ic_100tb: Int = R.drawable.ic_100tb
    val nova_core_ui_ic_arrow_left_16x16: Int = R.drawable.nova_core_ui_ic_arrow_left_16x16
    val nova_core_ui_ic_arrow_right: Int = R.drawable.nova_core_ui_ic_arrow_right
    val nova_core_ui_ic_cross_round: Int = R.drawable.nova_core_ui_ic_cross_round
}
