/*
 * Holds a paused RemoteEmitter.emit call, keeping the emitter so the awaited result can be
 * delivered back into it.
 */
package shortvideo.ui;

public final class RemoteEmitState3 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final app.cms.channel.RemoteEmitter emitter;

    public int label;
    public Object result;

    public RemoteEmitState3(app.cms.channel.RemoteEmitter remoteEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.emitter = remoteEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // emit is re-entered with this continuation; its null argument is ignored when resuming.
        return this.emitter.emit(null, this);
    }
}
