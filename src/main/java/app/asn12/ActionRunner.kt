package app.asn12

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.timeout

object ActionRunner {
    /** The flow, failing with a TimeoutCancellationException when it emits nothing for [timeMillis]. */
    @JvmStatic
    @OptIn(FlowPreview::class)
    fun <T> withTimeout(flow: Flow<T>, timeMillis: Long): Flow<T> = flow.timeout(timeMillis.milliseconds)

    /** The value [fraction] of the way from [start] to [stop]. */
    @JvmStatic
    fun lerp(start: Float, stop: Float, fraction: Float): Float = androidx.compose.ui.util.lerp(start, stop, fraction)
}
