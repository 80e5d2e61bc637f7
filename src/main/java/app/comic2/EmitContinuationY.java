/*
 * Carries the suspended state of UiStateCollector.emit. invokeSuspend saves the resumed result,
 * sets the top bit of label and calls emit again with a null value and this object as its
 * continuation.
 */
package app.comic2;

import account.ui.UiStateCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationY
        extends ContinuationImpl
{
    public Object result;
    public int label;
    public final UiStateCollector collector;

    public EmitContinuationY(UiStateCollector uiStateCollector, Continuation continuation)
    {
        super(continuation);
        collector = uiStateCollector;
    }

    public Object invokeSuspend(Object obj)
    {
        result = obj;
        label = label | 0x80000000;
        return collector.emit(null, this);
    }
}
