/*
 * Suspended state for ChapterSink.emit: when resumed, invokeSuspend stores the delivered value,
 * sets the sign bit of stateFlags and calls emit on the same sink with this continuation so it
 * proceeds.
 */
package app.novel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitPassContinuationB extends ContinuationImpl {
    public final ChapterSink sink;
    public Object value;
    public int stateFlags;

    public EmitPassContinuationB(ChapterSink chapterSink, Continuation continuation) {
        super(continuation);
        this.sink = chapterSink;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Flags the state machine as resumed.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.sink.emit(null, this);
    }
}
