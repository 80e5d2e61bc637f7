/*
 * A cold Flow that, when collected, wraps the downstream collector in a CoverUrlFlow carrying the
 * chapter and a variant number, then collects the upstream flow into it. Nothing runs until
 * collect is called, and each call builds a new CoverUrlFlow.
 */
package app.comic;

import com.evtanex.nova.feature.comic.data.json.ComicChapter;

public final class ChapterCollectorFlow implements kotlinx.coroutines.flow.Flow {
    // selects the variant handed to CoverUrlFlow
    public final int index;
    /**
     * Each value this flow emits is handed to the CoverUrlFlow built in collect.
     */
    public final kotlinx.coroutines.flow.Flow upstream;
    public final ComicChapter chapter;

    public ChapterCollectorFlow(kotlinx.coroutines.flow.Flow upstream, ComicChapter chapter, int i) {
        this.index = i;
        this.upstream = upstream;
        this.chapter = chapter;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        // Index 0 picks variant 0; any other value, not only 1, falls through to variant 1.
        switch (this.index) {
            case 0:
                final CoverUrlFlow coverUrlFlow = new CoverUrlFlow(flowCollector, chapter, 0);
                Object collect = upstream.collect(coverUrlFlow, continuation);
                // If upstream suspends, COROUTINE_SUSPENDED is passed straight back. Otherwise
                // collection has finished and kotlin.Unit.INSTANCE is returned.
                return collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect : kotlin.Unit.INSTANCE;
            default:
                final CoverUrlFlow coverUrlFlow2 = new CoverUrlFlow(flowCollector, chapter, 1);
                Object collect2 = upstream.collect(coverUrlFlow2, continuation);
                return collect2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : kotlin.Unit.INSTANCE;
        }
    }
}
