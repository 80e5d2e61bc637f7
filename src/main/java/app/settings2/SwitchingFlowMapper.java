/*
 * Picks a downstream wrapper by mode on every collect call, then collects the upstream flow into
 * it. Mode 0 wraps the collector in a ContentMapper that also gets the repository. Any other mode
 * wraps it in a PrefTransformFlow with the same repository. Either way, a suspension marker from
 * the upstream is returned unchanged, and any other completion becomes Unit.
 */
package app.settings2;

import app.flow.ContentMapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SwitchingFlowMapper implements Flow {
    public final int mode;
    public final Flow upstream;
    public final SettingsRepository owner;

    public SwitchingFlowMapper(Flow flow, SettingsRepository repository, int mode) {
        this.mode = mode;
        this.upstream = flow;
        this.owner = repository;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // mode is fixed at construction, so every collection of one instance takes the same
        // branch.
        switch (mode) {
            case 0: {
                // The 26 and the repository are passed through to ContentMapper unchanged.
                ContentMapper mapper = new ContentMapper(26, collector, this.owner);
                Object result = this.upstream.collect(mapper, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Every value other than 0 lands here. Example: mode 1 or -3 both use
            // PrefTransformFlow.
            default: {
                PrefTransformFlow flow = new PrefTransformFlow(collector, this.owner);
                Object result = this.upstream.collect(flow, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
