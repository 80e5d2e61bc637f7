/*
 * Returns the first Announcement2 in a list whose id appears in a set of ids. It returns null when
 * the flag is false, when either the list or the set is null or empty, or when no id matches.
 * invoke builds a fresh instance per call, stores the list, flag and set in that order, and runs
 * invokeSuspend directly, which never suspends.
 */
package app.launch;

import java.util.List;
import java.util.Set;

import app.model.Announcement2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class FindMatchingItem extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public boolean enabled;
    public Set ids;
    public List items;

    public FindMatchingItem(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    public final Object invoke(Object list, Object z, Object set, Object continuation) {
        FindMatchingItem findMatchingItem = new FindMatchingItem(4, (Continuation) continuation);
        findMatchingItem.ids = (Set) set;
        findMatchingItem.enabled = (Boolean) z;
        findMatchingItem.items = (List) list;
        return findMatchingItem.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        List list = items;
        boolean z = enabled;
        Set set = ids;
        // Example: with the flag true, ids {B} and items whose ids are A, B, B, the loop returns
        // the first B item.
        if (!z || set == null || set.isEmpty() || list == null || list.isEmpty()) {
            return null;
        }
        for (Object next : list) {
            if (ids.contains(((Announcement2) next).getId())) {
                return next;
            }
        }
        return null;
    }
}
