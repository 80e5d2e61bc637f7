/*
 * Coroutine body that sets the starting page once a chapter's pages are known: the last page when
 * scrollToLast is true, otherwise the first. It sends the position to onScroll, stores the
 * unshifted index in pager through setPageIndex, and then calls onPagesLaidOut. An empty page list
 * makes it a no-op.
 */
package novel.ui;

import java.util.List;

import app.cms.CmsMapper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class InitialScrollEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List pages;
    public final boolean scrollToLast;
    /**
     * When true, onScroll gets the page index plus one, while pager still receives the index
     * without the shift.
     */
    public final boolean withOffset;
    public final Function1 onScroll;
    public final NovelViewModel2 pager;

    public InitialScrollEffect(
            List pages,
            boolean scrollToLast,
            boolean withOffset,
            Function1 onScroll,
            NovelViewModel2 pager,
            Continuation completion) {
        super(2, completion);
        this.pages = pages;
        this.scrollToLast = scrollToLast;
        this.withOffset = withOffset;
        this.onScroll = onScroll;
        this.pager = pager;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new InitialScrollEffect(
                this.pages,
                this.scrollToLast,
                this.withOffset,
                this.onScroll,
                this.pager,
                completion
        );
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitialScrollEffect) this.create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CmsMapper.unwrapFailure(result);
        // With no pages there is nothing to scroll to, so neither onScroll nor the pager is
        // touched.
        if (!this.pages.isEmpty()) {
            if (this.scrollToLast) {
                // Example: 5 pages with withOffset give onScroll index 5 (4 + 1), while
                // setPageIndex gets 4.
                int index = this.pages.size() - 1;
                if (this.withOffset) {
                    index += 1;
                }
                ReadNovelScreenKt.getLogger()
                        .debug("初始化捲動到最後一頁, index(" + index + ")");
                this.onScroll.invoke(index);
                this.pager.setPageIndex(this.pages.size() - 1);
            } else {
                // Example: withOffset makes onScroll receive 1 here, while setPageIndex still gets
                // 0.
                int index = 0;
                if (this.withOffset) {
                    index += 1;
                }
                ReadNovelScreenKt.getLogger()
                        .debug("初始化捲動位置, index(" + index + ")");
                this.onScroll.invoke(index);
                this.pager.setPageIndex(0);
            }
            this.pager.onPagesLaidOut();
        }
        return Unit.INSTANCE;
    }
}
