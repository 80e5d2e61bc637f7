/*
 * Keeps result, label, a saved Ref and a Lifecycle between suspensions. On each resume,
 * invokeSuspend stores the result, marks label and re-enters awaitStarted with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.image

import androidx.lifecycle.Lifecycle
import app.cms.CmsMapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state for CmsMapper.awaitStarted
internal class LifecycleContinuation(completion: Continuation<Any?>?) : ContinuationImpl(
    completion
) {
    var result: Any? = null
    var label = 0
    var ref: kotlin.jvm.internal.Ref.ObjectRef<Any?>? = null
    var lifecycle: Lifecycle? =
        null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Or-ing with Int.MIN_VALUE sets only the sign bit, so the lower bits survive; for
        // example, label 1 becomes Int.MIN_VALUE + 1.
        this.label = label or Int.MIN_VALUE
        return CmsMapper.awaitStarted(
            null,
            this
        )
    }
}
