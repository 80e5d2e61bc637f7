package disposal

import androidx.compose.runtime.DisposableEffectResult
import java.util.logging.Handler
import java.util.logging.Logger

/** What a DisposableEffect undoes when it leaves; kind 2 takes the log handler off the "Api" logger it was added to. */
class DisposableLambda(private val kind: Int, private val first: Any, private val second: Any) : DisposableEffectResult {
    override fun dispose() {
        (first as Logger).removeHandler(second as Handler)
    }
}
