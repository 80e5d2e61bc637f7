/*
 * Coroutine body that either records or applies a scroll offset, with -1.0f meaning no value. If
 * targetOffset is -1.0f, it stores an offset in pager.scrollOffset when one is known. Otherwise it
 * passes targetOffset and context to b_2.w. It never suspends.
 */
package novel.ui;

import android.content.Context;
import app.cms.CmsMapper;
import functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ScrollOffsetEffect extends SuspendLambda implements Function2 {

    /**
     * -1.0f means nothing is saved; any other value is handed on rather than stored.
     */
    public final float targetOffset;
    /**
     * This gates saving: when it is -1.0f and there is no target, nothing is written at all.
     */
    public final float currentOffset;
    public final NovelViewModel2 pager;
    /**
     * Preferred over currentOffset when saving, unless it is -1.0f.
     */
    public final float fallbackOffset;
    public final Context context;

    public ScrollOffsetEffect(
            float targetOffset,
            float currentOffset,
            NovelViewModel2 pager,
            float fallbackOffset,
            Context context,
            Continuation completion) {
        super(2, completion);
        this.targetOffset = targetOffset;
        this.currentOffset = currentOffset;
        this.pager = pager;
        this.fallbackOffset = fallbackOffset;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ScrollOffsetEffect(
                this.targetOffset,
                this.currentOffset,
                this.pager,
                this.fallbackOffset,
                this.context,
                completion
        );
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScrollOffsetEffect) this.create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CmsMapper.unwrapFailure(result);
        if (this.targetOffset == -1.0f) {
            // 沒有儲存的滾動位置，保存當前位置
            if (this.currentOffset != -1.0f) {
                // 取得滾動位置
                Float saveOffset = this.fallbackOffset != -1.0f ? this.fallbackOffset : this.currentOffset;
                // Example: current 120 with fallback -1 stores 120, while fallback 80 stores 80
                // instead. If current is -1, nothing is stored even when fallback is set.
                this.pager.scrollOffset.update(null, saveOffset);
            }
        } else {
            // 捲動到儲存的位置
            android.support.v4.media.session.b_2.w(this.context, this.targetOffset);
        }
        return Unit.INSTANCE;
    }
}
