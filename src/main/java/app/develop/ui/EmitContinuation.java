/*
 * Resumes FlowMapper.emit after a suspension. It stores the resumed value and sets the sign bit of
 * label so that emit treats this object as its own continuation, then calls emit again with it.
 */
package app.develop.ui;

import app.comic2.FlowMapper;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public final FlowMapper owner;
    public FlowCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(FlowMapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }

}
