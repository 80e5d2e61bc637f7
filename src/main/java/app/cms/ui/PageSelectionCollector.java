/*
 * Receives page numbers from a flow and maps each one onto a fixed list of pages, counting from
 * initialPage. For each number it launches a coroutine in the given scope that hands the chosen
 * page, pageContent and selectedState to a StateCollector2. emit returns right after the launch,
 * so the flow never waits for that work.
 */
package app.cms.ui;


import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class PageSelectionCollector implements FlowCollector {
    public final int initialPage;
    public final List pages;
    public final CoroutineScope scope;
    public final kotlin.jvm.functions.Function1 pageContent;
    public final MutableState selectedState;

    public PageSelectionCollector(int initialPage, List pages, CoroutineScope scope, kotlin.jvm.functions.Function1 pageContent, MutableState selectedState) {
        this.initialPage = initialPage;
        this.pages = pages;
        this.scope = scope;
        this.pageContent = pageContent;
        this.selectedState = selectedState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Each value must be a Number, and any other type fails this cast.
        int i = ((Number) obj).intValue();
        // The offset from initialPage, wrapped by the page count, gives the page, e.g. 7 with
        // initialPage 3 and four pages gives 0, and 2 gives 3.
        List list = this.pages;
        // An empty pages list makes the divisor zero, and floorMod then throws
        // ArithmeticException.
        int page = Math.floorMod(i - initialPage, list.size());
        Object component = kotlin.collections.CollectionsKt.getOrNull(list, page);
        // floorMod keeps page within range, so null comes back only when the list holds a null
        // element at that slot. In that case the first page is used.
        if (component == null) {
            component = kotlin.collections.CollectionsKt.first(list);
        }
        StateCollector2 stateCollector2 = new StateCollector2(this.pageContent, component, this.selectedState, null);
        // An empty context and default start mean the new coroutine takes the scope's own context
        // and is scheduled at once.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, stateCollector2);
        return Unit.INSTANCE;
    }
}
