/*
 * Suspend transform over a list, a text and an index, with two behaviours chosen by variant.
 * Variant 0 turns an index into text: it returns the list element at that index, or the given text
 * when the index is -1. Variant 1 turns text into an index: it returns the given index, or the
 * text's position in the list when the index is -1. invoke copies the arguments into a fresh
 * instance and runs invokeSuspend at once, so one instance can serve repeated calls.
 */
package app.wallet;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class ListItemLookup extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public String text;
    public List items;
    public int index;
    public final int variant;

    public ListItemLookup(int arity, int variant, Continuation continuation) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object list, Object first, Object second, Object continuation) {
        int variant = this.variant;
        switch (variant) {
            case 0: {
                String str = (String) first;
                int position = ((Number) second).intValue();
                ListItemLookup listItemLookup = new ListItemLookup(4, 0, (Continuation) continuation);
                listItemLookup.items = (List) list;
                listItemLookup.text = str;
                listItemLookup.index = position;
                return listItemLookup.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                int position = ((Number) first).intValue();
                ListItemLookup listItemLookup = new ListItemLookup(4, 1, (Continuation) continuation);
                listItemLookup.items = (List) list;
                listItemLookup.index = position;
                listItemLookup.text = (String) second;
                return listItemLookup.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                List list = this.items;
                String str = this.text;
                int position = this.index;
                // Example with list [a, b, c]: index 1 gives b, and index -1 with text x gives x.
                // Any other index must lie within the list, or get throws.
                return position != -1 ? (String) list.get(position) : str;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                List list = this.items;
                int position = this.index;
                String str = this.text;
                if (position == -1) {
                    // Example with list [a, b, c]: text c gives 2, and text z gives -1 because
                    // indexOf returns -1 when the text is absent.
                    position = list.indexOf(str);
                }
                return new Integer(position);
            }
        }
    }
}
