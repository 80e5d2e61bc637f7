package app.ui.component

import com.evtanex.nova.R

/** Drawables the shared components draw. */
object DrawableRes {
    /** The close (cross) icon. */
    val close: Int = R.drawable.nova_core_ui_ic_cross
}
