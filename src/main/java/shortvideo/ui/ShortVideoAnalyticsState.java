package shortvideo.ui;

import analytics.Analytics;

/**
 * Block that logs one screen event to analytics each time it runs.
 */
public final class ShortVideoAnalyticsState extends sd.i_2 implements zd.e {
    public final Analytics analytics;

    public ShortVideoAnalyticsState(Analytics analytics, qd.d_2 continuation) {
        super(2, continuation);
        this.analytics = analytics;
    }

    @Override
    public final qd.d_2 create(Object obj, qd.d_2 continuation) {
        return new ShortVideoAnalyticsState(this.analytics, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShortVideoAnalyticsState) create((pe.e0_2) obj, (qd.d_2) obj2)).invokeSuspend(md.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rd.a coroutineSingletons = rd.a.COROUTINE_SUSPENDED;
        be.a.B(obj);
        // The event name, title and page_title key and value are fixed strings. Renaming them
        // changes what analytics receives.
        this.analytics.logEvent("app_screen", "\u77ed\u8996\u983b\u64ad\u653e\u9801\u9762", "page_title", "short_video_playback_page");
        return md.x_2.a;
    }
}
