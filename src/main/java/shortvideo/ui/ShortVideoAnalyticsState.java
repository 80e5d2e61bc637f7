/*
 * Coroutine body that logs one screen-view event through Analytics each time it runs. It keeps
 * only the Analytics instance, which create copies into each new run, and it completes in one step
 * with Unit.
 */
package shortvideo.ui;

import app.analytics.Analytics;

public final class ShortVideoAnalyticsState extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Analytics analytics;

    public ShortVideoAnalyticsState(Analytics analytics, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.analytics = analytics;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ShortVideoAnalyticsState(this.analytics, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShortVideoAnalyticsState) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption rethrows here, before anything is logged.
        kotlin.ResultKt.throwOnFailure(obj);
        // Passes an event name, an escaped title string, and a page_title key with its value; all
        // arguments are fixed, so every run logs the same event.
        this.analytics.logEvent("app_screen", "\u77ed\u8996\u983b\u64ad\u653e\u9801\u9762", "page_title", "short_video_playback_page");
        return kotlin.Unit.INSTANCE;
    }
}
