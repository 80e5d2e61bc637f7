package app.ui.toggle

import androidx.compose.material.Switch
import androidx.compose.runtime.Composable

/** An on/off switch; each flip hands the new value to [onCheckedChange]. */
@Composable
fun ToggleSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Any?) {
    Switch(checked = checked, onCheckedChange = { onCheckedChange(it) })
}
