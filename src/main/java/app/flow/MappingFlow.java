/*
 * Wraps an upstream flow so that collecting it sends each item through a mapper picked by variant.
 * collect builds a fresh FlowMapper or AccountFlowMapper around the downstream collector, collects
 * upstream into that mapper, and reports normal completion as Unit. Variants 0 to 4 hand
 * FlowMapper the same number, and variants 5 to 23 hand it the variant plus six (11 to 29).
 * Variants 24 to 28 hand AccountFlowMapper the variant minus 24, and any other value, negatives
 * included, goes to AccountFlowMapper with code 5.
 */
package app.flow;

import account.ui.AccountFlowMapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappingFlow implements Flow {
    /**
     * Chooses the mapper class and its code in collect; it is final, so one MappingFlow maps the
     * same way on every collection.
     */
    public final int variant;
    /**
     * Source flow; it is collected anew on each collect call, and each call wraps the collector in
     * its own new mapper, so collections share no mapper state.
     */
    public final Flow upstream;

    /**
     * Flow comes first and variant second; no range check is made, so an unlisted variant is only
     * noticed when collect falls to the default branch.
     */
    public MappingFlow(Flow flow, int i) {
        this.variant = i;
        this.upstream = flow;
    }

    /**
     * Called once per collection; returns the suspended marker while upstream is paused and Unit
     * once it completes, so callers never see upstream's own result.
     */
    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Returned in place of upstream's result whenever collection ends without suspending.
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            // Variant 0 gives FlowMapper code 0; the mapper holds flowCollector, so the values it
            // emits reach the caller's collector.
            case 0:
                FlowMapper flowMapper = new FlowMapper(flowCollector, 0);
                Object collect = this.upstream.collect(flowMapper, continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A suspended marker from upstream must reach the caller unchanged so the
                // coroutine can resume later; any other value means collection finished and
                // becomes Unit.
                if (collect != coroutineSingletons) {
                    collect = unit;
                }
                // Every branch ends the same way, returning either the suspended marker or Unit,
                // never a mapped value.
                return collect;
            // Variants 1 to 4 repeat the pattern with a FlowMapper code equal to the variant, here
            // code 1.
            case 1:
                Object collect2 = this.upstream.collect(new FlowMapper(flowCollector, 1), continuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect2 != coroutineSingletons2) {
                    collect2 = unit;
                }
                return collect2;
            // Variant 2 gives code 2.
            case 2:
                Object collect3 = this.upstream.collect(new FlowMapper(flowCollector, 2), continuation);
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect3 != coroutineSingletons3) {
                    collect3 = unit;
                }
                return collect3;
            // Variant 3 gives code 3.
            case 3:
                Object collect4 = this.upstream.collect(new FlowMapper(flowCollector, 3), continuation);
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect4 != coroutineSingletons4) {
                    collect4 = unit;
                }
                return collect4;
            // Variant 4 gives code 4, the last branch where variant and code match.
            case 4:
                Object collect5 = this.upstream.collect(new FlowMapper(flowCollector, 4), continuation);
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect5 != coroutineSingletons5) {
                    collect5 = unit;
                }
                return collect5;
            // The code jumps here: variant 5 hands over 11, not 5, so no branch of this class ever
            // builds FlowMapper with codes 5 to 10.
            case 5:
                Object collect6 = this.upstream.collect(new FlowMapper(flowCollector, 11), continuation);
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect6 != coroutineSingletons6) {
                    collect6 = unit;
                }
                return collect6;
            // Variant 6 gives 6 + 6 = 12; the same offset of six holds down to variant 23.
            case 6:
                Object collect7 = this.upstream.collect(new FlowMapper(flowCollector, 12), continuation);
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect7 != coroutineSingletons7) {
                    collect7 = unit;
                }
                return collect7;
            // Variant 7 gives 13.
            case 7:
                Object collect8 = this.upstream.collect(new FlowMapper(flowCollector, 13), continuation);
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect8 != coroutineSingletons8) {
                    collect8 = unit;
                }
                return collect8;
            // Variant 8 gives 8 + 6 = 14.
            case 8:
                Object collect9 = this.upstream.collect(new FlowMapper(flowCollector, 14), continuation);
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect9 != coroutineSingletons9) {
                    collect9 = unit;
                }
                return collect9;
            // Variant 9 gives 9 + 6 = 15.
            case 9:
                Object collect10 = this.upstream.collect(new FlowMapper(flowCollector, 15), continuation);
                CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect10 != coroutineSingletons10) {
                    collect10 = unit;
                }
                return collect10;
            // Variant 10 gives 16.
            case 10:
                Object collect11 = this.upstream.collect(new FlowMapper(flowCollector, 16), continuation);
                CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect11 != coroutineSingletons11) {
                    collect11 = unit;
                }
                return collect11;
            // Variant 11 gives 17.
            case 11:
                Object collect12 = this.upstream.collect(new FlowMapper(flowCollector, 17), continuation);
                CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect12 != coroutineSingletons12) {
                    collect12 = unit;
                }
                return collect12;
            // Variant 12 gives 12 + 6 = 18.
            case 12:
                Object collect13 = this.upstream.collect(new FlowMapper(flowCollector, 18), continuation);
                CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect13 != coroutineSingletons13) {
                    collect13 = unit;
                }
                return collect13;
            // Variant 13 gives 19.
            case 13:
                Object collect14 = this.upstream.collect(new FlowMapper(flowCollector, 19), continuation);
                CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect14 != coroutineSingletons14) {
                    collect14 = unit;
                }
                return collect14;
            // Variant 14 gives 20.
            case 14:
                Object collect15 = this.upstream.collect(new FlowMapper(flowCollector, 20), continuation);
                CoroutineSingletons coroutineSingletons15 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect15 != coroutineSingletons15) {
                    collect15 = unit;
                }
                return collect15;
            // Variant 15 gives 21.
            case 15:
                Object collect16 = this.upstream.collect(new FlowMapper(flowCollector, 21), continuation);
                CoroutineSingletons coroutineSingletons16 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect16 != coroutineSingletons16) {
                    collect16 = unit;
                }
                return collect16;
            // Variant 16 gives 22.
            case 16:
                Object collect17 = this.upstream.collect(new FlowMapper(flowCollector, 22), continuation);
                CoroutineSingletons coroutineSingletons17 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect17 != coroutineSingletons17) {
                    collect17 = unit;
                }
                return collect17;
            // Variant 17 gives 23.
            case 17:
                Object collect18 = this.upstream.collect(new FlowMapper(flowCollector, 23), continuation);
                CoroutineSingletons coroutineSingletons18 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect18 != coroutineSingletons18) {
                    collect18 = unit;
                }
                return collect18;
            // Variant 18 gives 18 + 6 = 24.
            case 18:
                Object collect19 = this.upstream.collect(new FlowMapper(flowCollector, 24), continuation);
                CoroutineSingletons coroutineSingletons19 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect19 != coroutineSingletons19) {
                    collect19 = unit;
                }
                return collect19;
            // Variant 19 gives 25.
            case 19:
                Object collect20 = this.upstream.collect(new FlowMapper(flowCollector, 25), continuation);
                CoroutineSingletons coroutineSingletons20 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect20 != coroutineSingletons20) {
                    collect20 = unit;
                }
                return collect20;
            // Variant 20 gives 26.
            case 20:
                Object collect21 = this.upstream.collect(new FlowMapper(flowCollector, 26), continuation);
                CoroutineSingletons coroutineSingletons21 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect21 != coroutineSingletons21) {
                    collect21 = unit;
                }
                return collect21;
            // Variant 21 gives 27.
            case 21:
                Object collect22 = this.upstream.collect(new FlowMapper(flowCollector, 27), continuation);
                CoroutineSingletons coroutineSingletons22 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect22 != coroutineSingletons22) {
                    collect22 = unit;
                }
                return collect22;
            // Variant 22 gives 28.
            case 22:
                Object collect23 = this.upstream.collect(new FlowMapper(flowCollector, 28), continuation);
                CoroutineSingletons coroutineSingletons23 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect23 != coroutineSingletons23) {
                    collect23 = unit;
                }
                return collect23;
            // Last FlowMapper branch: variant 23 gives 23 + 6 = 29, the highest FlowMapper code
            // used here.
            case 23:
                Object collect24 = this.upstream.collect(new FlowMapper(flowCollector, 29), continuation);
                CoroutineSingletons coroutineSingletons24 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect24 != coroutineSingletons24) {
                    collect24 = unit;
                }
                return collect24;
            // From variant 24 on the mapper is AccountFlowMapper, with code equal to variant minus
            // 24, so 24 gives 0.
            case 24:
                Object collect26 = this.upstream.collect(new AccountFlowMapper(flowCollector, 0), continuation);
                CoroutineSingletons coroutineSingletons26 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect26 != coroutineSingletons26) {
                    collect26 = unit;
                }
                return collect26;
            // Variant 25 gives code 1.
            case 25:
                Object collect27 = this.upstream.collect(new AccountFlowMapper(flowCollector, 1), continuation);
                CoroutineSingletons coroutineSingletons27 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect27 != coroutineSingletons27) {
                    collect27 = unit;
                }
                return collect27;
            // Variant 26 gives 26 - 24 = 2.
            case 26:
                Object collect28 = this.upstream.collect(new AccountFlowMapper(flowCollector, 2), continuation);
                CoroutineSingletons coroutineSingletons28 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect28 != coroutineSingletons28) {
                    collect28 = unit;
                }
                return collect28;
            // Variant 27 gives 27 - 24 = 3.
            case 27:
                Object collect29 = this.upstream.collect(new AccountFlowMapper(flowCollector, 3), continuation);
                CoroutineSingletons coroutineSingletons29 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect29 != coroutineSingletons29) {
                    collect29 = unit;
                }
                return collect29;
            // Variant 28 gives code 4, the last variant with its own case.
            case 28:
                Object collect30 = this.upstream.collect(new AccountFlowMapper(flowCollector, 4), continuation);
                CoroutineSingletons coroutineSingletons30 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect30 != coroutineSingletons30) {
                    collect30 = unit;
                }
                return collect30;
            // Handles variant 29 and every unlisted value, such as -1 or 100, all with
            // AccountFlowMapper code 5; a new variant needs its own case above or it lands here.
            default:
                Object collect25 = this.upstream.collect(new AccountFlowMapper(flowCollector, 5), continuation);
                CoroutineSingletons coroutineSingletons25 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect25 != coroutineSingletons25) {
                    collect25 = unit;
                }
                return collect25;
        }
    }
}
