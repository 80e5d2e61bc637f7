/*
 * Exposes a MutableStateFlow as a plain Flow whose collectors receive values through an
 * HttpsUrlMapper picked by kind and built with the shared endpointConfig. Each collect call wraps
 * the caller's collector anew and reports completion as Unit unless upstream suspends.
 */
package app.announcement2;

import app.paging2.EndpointConfig;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class IndexedFlowCollector implements Flow {
    public final int kind;
    public final Flow upstream;
    public final EndpointConfig endpointConfig;

    /**
     * The state flow is stored under the wider Flow type. kind and endpointConfig are not checked,
     * so null or out-of-range values pass through unchanged.
     */
    public IndexedFlowCollector(MutableStateFlow flow, EndpointConfig endpointConfig, int i) {
        this.kind = i;
        this.upstream = flow;
        this.endpointConfig = endpointConfig;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Kinds 0, 1 and 2 build the mapper with the same number; every other kind, for example 7
        // or -1, builds mapper 3.
        switch (this.kind) {
            case 0:
                Object collect2 = this.upstream.collect(new HttpsUrlMapper(flowCollector, this.endpointConfig, 0), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 1:
                Object collect3 = this.upstream.collect(new HttpsUrlMapper(flowCollector, this.endpointConfig, 1), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            case 2:
                Object collect4 = this.upstream.collect(new HttpsUrlMapper(flowCollector, this.endpointConfig, 2), continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            default:
                Object collect5 = this.upstream.collect(new HttpsUrlMapper(flowCollector, this.endpointConfig, 3), continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
        }
    }
}
