/*
 * Wraps an upstream Flow so that each collection passes through a mapper picked by a fixed mode
 * number. collect builds a new mapper around the downstream collector, hands it to
 * upstream.collect, and relays either the suspension marker or Unit. Modes 0 to 23 use
 * app.flow.FlowMapper with kind mode + 6. Modes 24 to 28 use the imported app.comic2.FlowMapper
 * with kind mode - 24, and every other mode falls to kind 5 of that class. The object keeps no
 * state between collections.
 */
package app.wallet;


import app.comic2.FlowMapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Nothing runs until collect is called, and each call starts its own upstream.collect with a
 * mapper of its own.
 */
public final class MappingFlow implements Flow {
    /**
     * Fixed for the life of the object. Values outside 0 to 28, including 29 and negatives, all
     * take the default branch.
     */
    public final int mode;
    /**
     * The source flow; because it is final, every collection reads from the same one.
     */
    public final Flow upstream;

    /**
     * The flow comes first and the mode second, the reverse of the field order. Swapping the
     * arguments does not compile, since the types differ.
     */
    public MappingFlow(Flow dataFlow, int i) {
        this.mode = i;
        this.upstream = dataFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Because mode is final, a given instance always takes the same branch on every collect.
        switch (this.mode) {
            // Mode 0 wraps flowCollector in app.flow.FlowMapper kind 6. The offset of 6 holds for
            // every case up to 23, so mode 10 gives kind 16 and mode 23 gives kind 29.
            case 0:
                // The mapper receives flowCollector and becomes the collector upstream emits into.
                // What it passes on downstream is decided by the mapper for that kind number.
                Object collect = this.upstream.collect(new app.flow.FlowMapper(flowCollector, 6), continuation);
                // COROUTINE_SUSPENDED must be returned as is, so the caller suspends too and
                // resumes later through the continuation. Returning Unit here would report
                // completion while upstream is still collecting.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                // Reached only when upstream finished without suspending. Its own result value is
                // discarded and Unit is reported instead.
                return Unit.INSTANCE;
            case 1:
                Object collect2 = this.upstream.collect(new app.flow.FlowMapper(flowCollector, 7), continuation);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return Unit.INSTANCE;
            case 2:
                Object collect3 = this.upstream.collect(new app.flow.FlowMapper(flowCollector, 8), continuation);
                if (collect3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect3;
                }
                return Unit.INSTANCE;
            case 3:
                Object collect4 = this.upstream.collect(new app.flow.FlowMapper(flowCollector, 9), continuation);
                if (collect4 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect4;
                }
                return Unit.INSTANCE;
            case 4:
                Object collect5 = this.upstream.collect(new app.flow.FlowMapper(flowCollector, 10), continuation);
                if (collect5 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect5;
                }
                return Unit.INSTANCE;
            case 5:
                Object collect6 = this.upstream.collect(new app.flow.FlowMapper(flowCollector, 11), continuation);
                if (collect6 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect6;
                }
                return Unit.INSTANCE;
            case 6:
                Object collect7 = this.upstream.collect(new app.flow.FlowMapper(flowCollector, 12), continuation);
                if (collect7 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect7;
                }
                return Unit.INSTANCE;
            case 7:
                Object collect8 = this.upstream.collect(new app.flow.FlowMapper(flowCollector, 13), continuation);
                if (collect8 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect8;
                }
                return Unit.INSTANCE;
            case 8:
                Object collect9 = this.upstream.collect(new app.flow.FlowMapper(flowCollector, 14), continuation);
                if (collect9 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect9;
                }
                return Unit.INSTANCE;
            case 9:
                Object collect10 = this.upstream.collect(new app.flow.FlowMapper(flowCollector, 15), continuation);
                if (collect10 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect10;
                }
                return Unit.INSTANCE;
            case 10:
                Object collect11 = this.upstream.collect(new app.flow.FlowMapper(flowCollector, 16), continuation);
                if (collect11 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect11;
                }
                return Unit.INSTANCE;
            case 11:
                Object collect12 = this.upstream.collect(new app.flow.FlowMapper(flowCollector, 17), continuation);
                if (collect12 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect12;
                }
                return Unit.INSTANCE;
            case 12:
                Object collect13 = this.upstream.collect(new app.flow.FlowMapper(flowCollector, 18), continuation);
                if (collect13 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect13;
                }
                return Unit.INSTANCE;
            case 13:
                Object collect14 = this.upstream.collect(new app.flow.FlowMapper(flowCollector, 19), continuation);
                if (collect14 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect14;
                }
                return Unit.INSTANCE;
            case 14:
                Object collect15 = this.upstream.collect(new app.flow.FlowMapper(flowCollector, 20), continuation);
                if (collect15 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect15;
                }
                return Unit.INSTANCE;
            case 15:
                Object collect16 = this.upstream.collect(new app.flow.FlowMapper(flowCollector, 21), continuation);
                if (collect16 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect16;
                }
                return Unit.INSTANCE;
            // Each case names its mapper class and kind explicitly. Adding a case therefore means
            // choosing both, and inserting one does not shift the kinds of the others.
            case 16:
                Object collect17 = this.upstream.collect(new app.flow.FlowMapper(flowCollector, 22), continuation);
                if (collect17 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect17;
                }
                return Unit.INSTANCE;
            case 17:
                Object collect18 = this.upstream.collect(new app.flow.FlowMapper(flowCollector, 23), continuation);
                if (collect18 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect18;
                }
                return Unit.INSTANCE;
            case 18:
                Object collect19 = this.upstream.collect(new app.flow.FlowMapper(flowCollector, 24), continuation);
                if (collect19 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect19;
                }
                return Unit.INSTANCE;
            case 19:
                Object collect20 = this.upstream.collect(new app.flow.FlowMapper(flowCollector, 25), continuation);
                if (collect20 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect20;
                }
                return Unit.INSTANCE;
            case 20:
                Object collect21 = this.upstream.collect(new app.flow.FlowMapper(flowCollector, 26), continuation);
                if (collect21 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect21;
                }
                return Unit.INSTANCE;
            case 21:
                Object collect22 = this.upstream.collect(new app.flow.FlowMapper(flowCollector, 27), continuation);
                if (collect22 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect22;
                }
                return Unit.INSTANCE;
            case 22:
                Object collect23 = this.upstream.collect(new app.flow.FlowMapper(flowCollector, 28), continuation);
                if (collect23 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect23;
                }
                return Unit.INSTANCE;
            case 23:
                Object collect24 = this.upstream.collect(new app.flow.FlowMapper(flowCollector, 29), continuation);
                if (collect24 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect24;
                }
                return Unit.INSTANCE;
            // From here on, the mapper is the imported app.comic2.FlowMapper, not the fully
            // qualified app.flow one used above. Mode 24 gives kind 0 and mode 28 gives kind 4.
            case 24:
                Object collect25 = this.upstream.collect(new FlowMapper(flowCollector, 0), continuation);
                if (collect25 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect25;
                }
                return Unit.INSTANCE;
            // Mode 25 gives kind 1 of the comic2 class. Kind numbers belong to each mapper class
            // separately, so they need not match the meaning of the same number in
            // app.flow.FlowMapper.
            case 25:
                Object collect26 = this.upstream.collect(new FlowMapper(flowCollector, 1), continuation);
                if (collect26 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect26;
                }
                return Unit.INSTANCE;
            case 26:
                Object collect27 = this.upstream.collect(new FlowMapper(flowCollector, 2), continuation);
                if (collect27 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect27;
                }
                return Unit.INSTANCE;
            case 27:
                Object collect28 = this.upstream.collect(new FlowMapper(flowCollector, 3), continuation);
                if (collect28 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect28;
                }
                return Unit.INSTANCE;
            case 28:
                Object collect29 = this.upstream.collect(new FlowMapper(flowCollector, 4), continuation);
                if (collect29 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect29;
                }
                return Unit.INSTANCE;
            // Catches mode 29 and any other unmatched value, such as -1 or 100, and uses
            // app.comic2.FlowMapper kind 5. Mode 29 thus continues the 24-to-28 sequence.
            default:
                Object collect30 = this.upstream.collect(new FlowMapper(flowCollector, 5), continuation);
                if (collect30 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect30;
                }
                return Unit.INSTANCE;
        }
    }
}
