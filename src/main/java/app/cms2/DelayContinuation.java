/*
 * Resume point for PreviewClickRecorder.recordPreviewClick: it keeps the value it is resumed with
 * and calls back into that method, passing itself as the continuation.
 */
package app.cms2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreviewClickRecorder owner;

    public DelayContinuation(PreviewClickRecorder previewClickRecorder, Continuation continuation) {
        super(continuation);
        this.owner = previewClickRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.recordPreviewClick(0L, this);
    }
}
