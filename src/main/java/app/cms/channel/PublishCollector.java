package app.cms.channel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A Flow that forwards source through a RemoteEmitter whose kind is picked from index. Every
 * emitter is given tag.
 */
public final class PublishCollector implements Flow {
    public final int index;
    public final Flow source;
    public final String tag;

    /**
     * Values are stored as given. index is read only when collecting, so any int is accepted.
     */
    public PublishCollector(Flow dataFlowCol, String message, int index) {
        this.index = index;
        this.source = dataFlowCol;
        this.tag = message;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Indexes from 4 on map to the emitter kind one higher
        switch (this.index) {
            // Indexes 0 to 3 pass through unchanged, so no index ever produces emitter kind 4.
            case 0: {
                RemoteEmitter emitter = new RemoteEmitter(flowCollector, this.tag, 0);
                Object collected = this.source.collect(emitter, continuation);
                // If collect finished without suspending, the result is Unit. Otherwise
                // COROUTINE_SUSPENDED is passed up so the caller suspends too.
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 1: {
                RemoteEmitter emitter = new RemoteEmitter(flowCollector, this.tag, 1);
                Object collected = this.source.collect(emitter, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 2: {
                RemoteEmitter emitter = new RemoteEmitter(flowCollector, this.tag, 2);
                Object collected = this.source.collect(emitter, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 3: {
                RemoteEmitter emitter = new RemoteEmitter(flowCollector, this.tag, 3);
                Object collected = this.source.collect(emitter, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            // Index 4 builds kind 5, and index 8 builds kind 9.
            case 4: {
                RemoteEmitter emitter = new RemoteEmitter(flowCollector, this.tag, 5);
                Object collected = this.source.collect(emitter, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 5: {
                RemoteEmitter emitter = new RemoteEmitter(flowCollector, this.tag, 6);
                Object collected = this.source.collect(emitter, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 6: {
                RemoteEmitter emitter = new RemoteEmitter(flowCollector, this.tag, 7);
                Object collected = this.source.collect(emitter, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 7: {
                RemoteEmitter emitter = new RemoteEmitter(flowCollector, this.tag, 8);
                Object collected = this.source.collect(emitter, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 8: {
                RemoteEmitter emitter = new RemoteEmitter(flowCollector, this.tag, 9);
                Object collected = this.source.collect(emitter, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            // Any index above 8 or below 0 uses kind 10. Index 8 maps to 9, so kind 10 is reached
            // only here.
            default: {
                RemoteEmitter emitter = new RemoteEmitter(flowCollector, this.tag, 10);
                Object collected = this.source.collect(emitter, continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
        }
    }
}
