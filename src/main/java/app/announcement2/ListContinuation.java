/*
 * Resume frame for ListLoader.load, with loader, items and index slots for state held between
 * suspensions. invokeSuspend stores the resumed value, sets the sign bit of resultState, and
 * passes this frame back to load.
 */
package app.announcement2;

import app.loader.ListLoader;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public ListLoader loader;
    public List items;
    public int index;
    public final ListLoader owner;

    public ListContinuation(ListLoader listLoader, Continuation continuation) {
        super(continuation);
        this.owner = listLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
