package app.comic;

import com.evtanex.nova.feature.comic.data.json.ComicChapter;

public final class ChapterCollectorFlow implements re.i_2 {
    // selects the variant handed to CoverUrlFlow
    public final int index;
    public final re.i_2 upstream;
    public final ComicChapter chapter;

    public ChapterCollectorFlow(re.i_2 upstream, ComicChapter chapter, int i) {
        this.index = i;
        this.upstream = upstream;
        this.chapter = chapter;
    }

    /**
     * Index 0 wraps the collector in CoverUrlFlow variant 0, and any other index gets variant 1.
     */
    @Override
    public final Object collect(re.j_2 flowCollector, qd.d_2 continuation) {
        switch (this.index) {
            case 0:
                final CoverUrlFlow coverUrlFlow = new CoverUrlFlow(flowCollector, chapter, 0);
                Object collect = upstream.collect(coverUrlFlow, continuation);
                // If upstream suspends, COROUTINE_SUSPENDED is passed straight back. Otherwise
                // collection has finished and md.x_2.a is returned.
                return collect == rd.a.COROUTINE_SUSPENDED ? collect : md.x_2.a;
            default:
                final CoverUrlFlow coverUrlFlow2 = new CoverUrlFlow(flowCollector, chapter, 1);
                Object collect2 = upstream.collect(coverUrlFlow2, continuation);
                return collect2 == rd.a.COROUTINE_SUSPENDED ? collect2 : md.x_2.a;
        }
    }
}
