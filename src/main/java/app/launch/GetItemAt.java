/*
 * Returns the BannerData at a given index of an ImmutableList, or null when the list is empty or
 * the index is at or past its size. invoke makes a new instance per call, stores the list and the
 * index, ignores its first argument, and runs invokeSuspend without suspending.
 */
package app.launch;

import app.banner.BannerData;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.collections.AbstractCollection;

public final class GetItemAt extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public ImmutableList items;
    public int I$0;

    public GetItemAt(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    public final Object invoke(Object set, Object comicList, Object i, Object continuation) {
        GetItemAt getItemAt = new GetItemAt(4, (Continuation) continuation);
        getItemAt.items = (ImmutableList) comicList;
        getItemAt.I$0 = ((Number) i).intValue();
        return getItemAt.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ImmutableList comicList = items;
        int i = I$0;
        // Only the upper bound is checked here. With size 3, index 3 gives null, while a negative
        // index is passed to get unchanged.
        if (comicList.isEmpty() || i >= ((AbstractCollection) comicList).size()) {
            return null;
        }
        return (BannerData) comicList.get(i);
    }
}
