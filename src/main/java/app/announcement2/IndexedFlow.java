/*
 * Adapts one upstream Flow into a family of derived flows, where the integer kind chooses which
 * collector wrapper receives the upstream values. On every call, collect builds a new FlowMapper
 * or PrefTransformFlow around the caller's collector and collects upstream into it. It then
 * returns Unit when collection completes, or passes the suspension marker through. Only the two
 * final fields are shared, so one instance can be collected any number of times, each call
 * starting its own collection of upstream.
 */
package app.announcement2;

import app.comic2.FlowMapper;
import app.settings2.PrefTransformFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class IndexedFlow implements Flow {
    /**
     * Selects the wrapper: 0 to 22 map to FlowMapper variants and 23 to 28 to PrefTransformFlow
     * variants. Any other value, negatives included, falls through to PrefTransformFlow variant 7.
     */
    public final int kind;
    /**
     * Source flow; within this class it is collected only through the chosen wrapper, never
     * straight into the caller's collector.
     */
    public final Flow upstream;

    /**
     * Takes the flow first and the kind second, the reverse of the field order. No range check is
     * made, so an out-of-range kind is accepted and handled by the default branch.
     */
    public IndexedFlow(Flow flow, int i) {
        this.kind = i;
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Wrapper numbers do not follow kind one to one. Kinds 0 to 8 use FlowMapper kind+6 and
        // kinds 9 to 22 use kind+7, so number 15 is never built here. Kinds 23 and 24 use
        // PrefTransformFlow kind-23 and kinds 25 to 28 use kind-22, so number 2 is never built
        // here.
        switch (this.kind) {
            case 0:
                // Kind 0 builds FlowMapper 6; kind 8 likewise builds FlowMapper 14, the last of
                // the +6 run.
                Object collect2 = this.upstream.collect(new FlowMapper(flowCollector, 6), continuation);
                // The same suspended-or-Unit check follows every case; returning the marker
                // unchanged on suspension keeps it from being swallowed as a normal completion.
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 1:
                Object collect3 = this.upstream.collect(new FlowMapper(flowCollector, 7), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            case 2:
                Object collect4 = this.upstream.collect(new FlowMapper(flowCollector, 8), continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            case 3:
                Object collect5 = this.upstream.collect(new FlowMapper(flowCollector, 9), continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
            case 4:
                Object collect6 = this.upstream.collect(new FlowMapper(flowCollector, 10), continuation);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : Unit.INSTANCE;
            case 5:
                Object collect7 = this.upstream.collect(new FlowMapper(flowCollector, 11), continuation);
                return collect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect7 : Unit.INSTANCE;
            case 6:
                Object collect8 = this.upstream.collect(new FlowMapper(flowCollector, 12), continuation);
                return collect8 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect8 : Unit.INSTANCE;
            case 7:
                Object collect9 = this.upstream.collect(new FlowMapper(flowCollector, 13), continuation);
                return collect9 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect9 : Unit.INSTANCE;
            case 8:
                Object collect10 = this.upstream.collect(new FlowMapper(flowCollector, 14), continuation);
                return collect10 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect10 : Unit.INSTANCE;
            case 9:
                // From here the offset is 7: kind 9 gives FlowMapper 16, and kind 12 gives 19.
                Object collect11 = this.upstream.collect(new FlowMapper(flowCollector, 16), continuation);
                return collect11 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect11 : Unit.INSTANCE;
            case 10:
                Object collect12 = this.upstream.collect(new FlowMapper(flowCollector, 17), continuation);
                return collect12 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect12 : Unit.INSTANCE;
            case 11:
                Object collect13 = this.upstream.collect(new FlowMapper(flowCollector, 18), continuation);
                return collect13 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect13 : Unit.INSTANCE;
            case 12:
                Object collect14 = this.upstream.collect(new FlowMapper(flowCollector, 19), continuation);
                return collect14 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect14 : Unit.INSTANCE;
            case 13:
                Object collect15 = this.upstream.collect(new FlowMapper(flowCollector, 20), continuation);
                return collect15 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect15 : Unit.INSTANCE;
            case 14:
                Object collect16 = this.upstream.collect(new FlowMapper(flowCollector, 21), continuation);
                return collect16 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect16 : Unit.INSTANCE;
            case 15:
                Object collect17 = this.upstream.collect(new FlowMapper(flowCollector, 22), continuation);
                return collect17 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect17 : Unit.INSTANCE;
            case 16:
                Object collect18 = this.upstream.collect(new FlowMapper(flowCollector, 23), continuation);
                return collect18 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect18 : Unit.INSTANCE;
            case 17:
                Object collect19 = this.upstream.collect(new FlowMapper(flowCollector, 24), continuation);
                return collect19 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect19 : Unit.INSTANCE;
            case 18:
                Object collect20 = this.upstream.collect(new FlowMapper(flowCollector, 25), continuation);
                return collect20 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect20 : Unit.INSTANCE;
            case 19:
                Object collect21 = this.upstream.collect(new FlowMapper(flowCollector, 26), continuation);
                return collect21 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect21 : Unit.INSTANCE;
            case 20:
                Object collect22 = this.upstream.collect(new FlowMapper(flowCollector, 27), continuation);
                return collect22 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect22 : Unit.INSTANCE;
            case 21:
                Object collect23 = this.upstream.collect(new FlowMapper(flowCollector, 28), continuation);
                return collect23 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect23 : Unit.INSTANCE;
            case 22:
                // Kind 22 ends the FlowMapper range with number 29.
                Object collect24 = this.upstream.collect(new FlowMapper(flowCollector, 29), continuation);
                return collect24 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect24 : Unit.INSTANCE;
            case 23:
                // Kind 23 switches to PrefTransformFlow, starting at number 0.
                Object collect25 = this.upstream.collect(new PrefTransformFlow(flowCollector, 0), continuation);
                return collect25 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect25 : Unit.INSTANCE;
            case 24:
                Object collect26 = this.upstream.collect(new PrefTransformFlow(flowCollector, 1), continuation);
                return collect26 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect26 : Unit.INSTANCE;
            case 25:
                // The offset becomes -22: kind 25 gives PrefTransformFlow 3 and kind 28 gives 6.
                Object collect27 = this.upstream.collect(new PrefTransformFlow(flowCollector, 3), continuation);
                return collect27 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect27 : Unit.INSTANCE;
            case 26:
                Object collect28 = this.upstream.collect(new PrefTransformFlow(flowCollector, 4), continuation);
                return collect28 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect28 : Unit.INSTANCE;
            case 27:
                Object collect29 = this.upstream.collect(new PrefTransformFlow(flowCollector, 5), continuation);
                return collect29 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect29 : Unit.INSTANCE;
            case 28:
                Object collect30 = this.upstream.collect(new PrefTransformFlow(flowCollector, 6), continuation);
                return collect30 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect30 : Unit.INSTANCE;
            default:
                // Catches every kind not listed, such as 29, 100 or -1, always building
                // PrefTransformFlow 7. A new kind above 28 needs its own case, or it lands here
                // too.
                Object collect31 = this.upstream.collect(new PrefTransformFlow(flowCollector, 7), continuation);
                return collect31 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect31 : Unit.INSTANCE;
        }
    }
}
