/*
 * Suspend transform that picks one list element by slot number and reads a value from it, in one
 * of three ways chosen by variant. Variant 0 returns the channels of a PaymentMethod2, variant 1
 * the element itself, and variant 2 the logo of an ImageInfo. All three use getOrNull, so a slot
 * outside the list, whether negative or too large, gives no element instead of an exception.
 * invoke copies the list and slot into a fresh instance and runs it at once.
 */
package app.wallet;

import app.cms.CmsMapper;
import app.home.data.PaymentMethod2;
import app.paging.ImageInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ListSlotLookup extends SuspendLambda implements Function3 {
    public List items;
    public int index;
    public final int variant;

    public ListSlotLookup(int arity, int variant, Continuation continuation) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object list, Object position, Object continuation) {
        int variant = this.variant;
        // The position argument must be a Number. Its int value is taken before the variant is
        // chosen, so a non-Number argument fails in every variant.
        int slot = ((Number) position).intValue();
        switch (variant) {
            case 0: {
                ListSlotLookup lookup = new ListSlotLookup(3, 0, (Continuation) continuation);
                lookup.items = (List) list;
                lookup.index = slot;
                return lookup.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                ListSlotLookup lookup = new ListSlotLookup(3, 1, (Continuation) continuation);
                lookup.items = (List) list;
                lookup.index = slot;
                return lookup.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                ListSlotLookup lookup = new ListSlotLookup(3, 2, (Continuation) continuation);
                lookup.items = (List) list;
                lookup.index = slot;
                return lookup.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List channels;
        switch (this.variant) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CmsMapper.unwrapFailure(result);
                List list = this.items;
                int slot = this.index;
                PaymentMethod2 paymentMethod2 = (PaymentMethod2) kotlin.collections.CollectionsKt.getOrNull(list, slot);
                // A null item and null channels both yield kotlin.collections.CollectionsKt.emptyList(), so this variant never
                // returns null.
                return (paymentMethod2 == null || (channels = paymentMethod2.channels) == null) ? kotlin.collections.CollectionsKt.emptyList() : channels;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CmsMapper.unwrapFailure(result);
                List list = this.items;
                // Example: for a two-element list, slot 1 gives the second element, while slot 2
                // or -1 gives null.
                return kotlin.collections.CollectionsKt.getOrNull(list, this.index);
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CmsMapper.unwrapFailure(result);
                List list = this.items;
                ImageInfo imageInfo = (ImageInfo) kotlin.collections.CollectionsKt.getOrNull(list, this.index);
                // Returns null both when the slot is outside the list and when the logo itself is
                // null, and callers cannot tell these cases apart.
                return imageInfo != null ? imageInfo.logo : null;
            }
        }
    }
}
