package app.comic2

import androidx.compose.runtime.MutableLongState

/** Mode 0 stores the current time in the state; any other mode reads the stored time back. */
class TimestampLambda(
    val timestampState: MutableLongState,
    val mode: Int,
) : () -> Any {

    override fun invoke(): Any = when (mode) {
        0 -> {
            // Wall-clock milliseconds, so the stored value can jump if the device clock changes.
            timestampState.longValue = System.currentTimeMillis()
            Unit
        }
        else -> timestampState.longValue
    }
}
