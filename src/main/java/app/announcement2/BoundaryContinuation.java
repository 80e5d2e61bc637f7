/*
 * Holds the suspended state of VideoRepository.loadItems: a saved repository reference, the step
 * label and the value delivered on resumption.
 */
package app.announcement2;

import kotlin.coroutines.Continuation;

public final class BoundaryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public VideoRepository repository;
    public Object result;
    public final VideoRepository owner;
    public BoundaryContinuation(VideoRepository videoBase, Continuation continuation) {
        super(continuation);
        this.owner = videoBase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes only this object, because loadItems takes no other argument.
        return this.owner.loadItems(this);
    }
}
