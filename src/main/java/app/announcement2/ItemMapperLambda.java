/*
 * Suspending lambda, run with a coroutine scope, that maps every item of a Pagination through
 * CategoryNamesKt.mapItem using the options of the repository's LocalCache, returning the results
 * in page order.
 */
package app.announcement2;

import app.category.CategoryNamesKt;
import app.content.ContentItem;
import app.model.Pagination;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemMapperLambda extends SuspendLambda implements Function2 {

    public final VideoRepository context;
    public final Pagination items;

    public ItemMapperLambda(Pagination videoPage, VideoRepository videoBase, Continuation continuation) {
        super(2, continuation);
        items = videoPage;
        context = videoBase;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per coroutine start, sharing the captured page and repository; the
        // scope argument itself is not kept.
        return new ItemMapperLambda(items, context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ItemMapperLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if resumed with a failure; otherwise the body runs straight through and never
        // suspends.
        kotlin.ResultKt.throwOnFailure(obj);
        List listv = items.items;
        ArrayList arrayList = new ArrayList();
        Iterator it = listv.iterator();
        while (it.hasNext()) {
            // context.cache must be a LocalCache, or the cast throws ClassCastException; an empty
            // page yields an empty list.
            arrayList.add(CategoryNamesKt.mapItem((ContentItem) it.next(), ((LocalCache) context.cache).options));
        }
        return CollectionsKt.toList(arrayList);
    }
}
