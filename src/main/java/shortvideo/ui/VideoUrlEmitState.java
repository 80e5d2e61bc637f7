/*
 * Resumption state for VideoUrlCollector.emit, holding the collector whose emit paused along with
 * its label and result.
 */
package shortvideo.ui;

public final class VideoUrlEmitState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final VideoUrlCollector collector;

    public int label;
    public Object result;

    public VideoUrlEmitState(VideoUrlCollector videoUrlCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = videoUrlCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // emit receives null because the resumed run reads its state from this continuation.
        return this.collector.emit(null, this);
    }
}
