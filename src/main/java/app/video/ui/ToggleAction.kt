package app.video.ui

import app.flow.ActionLambda2

class ToggleAction(
    private val mode: Int,
    private val value: Boolean,
    private val onChanged: (Boolean) -> Unit,
) : () -> Unit {

    /**
     * Always selects mode 2, so callers of this constructor never receive true.
     */
    constructor(onChanged: ActionLambda2, value: Boolean) : this(2, value, { onChanged(it) })

    override fun invoke() {
        when (mode) {
            // Mode 2 only reports false, and only while the value is already false
            2 -> if (!value) onChanged(false)
            else -> onChanged(!value)
        }
    }
}
