/*
 * Resume frame for PlayDurationUploader.uploadPlayDurations: owner is fixed at construction while
 * uploader is a writable slot. invokeSuspend stores the resumed value, sets the sign bit of
 * resultState, and passes this frame back to uploadPlayDurations.
 */
package app.announcement2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationL0 extends ContinuationImpl {
    public Object result;
    public int resultState;
    public PlayDurationUploader uploader;
    public final PlayDurationUploader owner;

    public ContinuationL0(PlayDurationUploader playDurationUploader, Continuation continuation) {
        super(continuation);
        this.owner = playDurationUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.uploadPlayDurations(this);
    }
}
