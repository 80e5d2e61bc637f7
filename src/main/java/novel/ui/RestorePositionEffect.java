/*
 * Coroutine body that restores a saved reading position. It finds the page whose text span holds
 * the saved character offset by summing page lengths, then writes that page into the book page
 * view state and the pager. Offsets past the end fall back to the first page. Nothing happens if
 * pages is empty or if the view reports one page or fewer.
 */
package novel.ui;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import app.actions.ReadingPosition;
import app.auth.ContextUtils;
import app.cms.CmsMapper;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;
import n0.ComposeArgs;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import ptq.mpga.ptqbookpageview.widget.PTQBookPageViewState;

public final class RestorePositionEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List pages;
    public final boolean reversed;
    public final Context context;
    public final ReadingPosition cache;
    public final boolean withOffset;
    public final NovelViewModel2 pager;
    public final MutableState pageState;

    public RestorePositionEffect(
            List pages,
            boolean reversed,
            Context context,
            ReadingPosition cache,
            boolean withOffset,
            NovelViewModel2 pager,
            MutableState pageState,
            Continuation completion) {
        super(2, completion);
        this.pages = pages;
        this.reversed = reversed;
        this.context = context;
        this.cache = cache;
        this.withOffset = withOffset;
        this.pager = pager;
        this.pageState = pageState;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new RestorePositionEffect(
                this.pages,
                this.reversed,
                this.context,
                this.cache,
                this.withOffset,
                this.pager,
                this.pageState,
                completion
        );
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RestorePositionEffect) this.create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CmsMapper.unwrapFailure(result);
        if (!this.pages.isEmpty()) {
            // The toast showing the saved offset appears only when reversed is true; the restore
            // below runs either way.
            if (this.reversed) {
                String msg = ComposeArgs.concat(this.cache.getCharPosition(), "回復閱讀位置, index(", ")");
                ContextUtils.showStyledToast(this.context, msg);
            }
            int remaining = this.cache.getCharPosition();
            int accumulated = 0;
            int page = 0;
            boolean found = false;
            // Find the page whose character range contains the saved position
            for (Object pageData : this.pages) {
                // Each page must be a String; any other type throws ClassCastException.
                String pageStr = (String) pageData;
                int pageLen = pageStr.length();
                // Each page covers the half-open range [accumulated, accumulated + pageLen).
                // Example: with lengths 100, 120 and 80, offset 250 skips page 0 (0..99) and page
                // 1 (100..219) and stops at page 2 (220..299). An empty page has an empty range
                // and is skipped.
                if (accumulated <= remaining && remaining < accumulated + pageLen) {
                    found = true;
                    break;
                }
                page++;
                accumulated += pageLen;
            }
            // Not found covers cases like offset 300 with the lengths above, or a negative offset.
            // The loop then leaves page equal to the page count, so it is reset to 0.
            if (!found) page = 0;
            int realPage = page;
            // The view state gets the shifted page, while setPageIndex below still receives the
            // unshifted one.
            if (this.withOffset) realPage++;
            // With one page or fewer nothing is written, and neither the pager index nor
            // onPagesLaidOut is touched.
            if (((PTQBookPageViewState) this.pageState.getValue()).pageCount > 1) {
                ReadNovelScreenKt.getLogger().debug(
                        "回復閱讀位置, realPage=(" + realPage + "),pageCount=" +
                                ((PTQBookPageViewState) this.pageState.getValue()).pageCount);
                this.pageState.setValue(new PTQBookPageViewState(
                        ((PTQBookPageViewState) this.pageState.getValue()).pageCount, realPage));
                this.pager.setPageIndex(page);
                this.pager.onPagesLaidOut();
            }
        }
        return Unit.INSTANCE;
    }
}
