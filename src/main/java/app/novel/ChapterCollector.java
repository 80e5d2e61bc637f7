/*
 * A Flow that collects its upstream through a ChapterSink wrapping the downstream collector and a
 * NovelChapter. kind selects the sink's mode: 0 gives mode 0, and any other value, for example 5,
 * gives mode 1.
 */
package app.novel;

import com.evtanex.nova.feature.novel.data.json.NovelChapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChapterCollector implements Flow {
    public final int kind;
    public final Flow upstream;
    public final NovelChapter chapter;

    public ChapterCollector(Flow flow, NovelChapter novelChapter, int kind) {
        this.kind = kind;
        this.upstream = flow;
        this.chapter = novelChapter;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Object collected = this.upstream.collect(new ChapterSink(flowCollector, this.chapter, 0), continuation);
                // The suspension marker is passed back unchanged so the caller suspends as well;
                // any other completion of the upstream collection is reported as Unit.
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;

            default:
                Object collectedDefault = this.upstream.collect(new ChapterSink(flowCollector, this.chapter, 1), continuation);
                return collectedDefault == CoroutineSingletons.COROUTINE_SUSPENDED ? collectedDefault : Unit.INSTANCE;
        }
    }
}
