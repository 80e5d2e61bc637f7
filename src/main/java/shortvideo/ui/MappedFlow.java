/*
 * Flow wrapper that, when collected, collects upstream and routes every item through a
 * VideoUrlCollector. That collector is built from the downstream collector, the view model and the
 * video id. Nothing runs until collect is called, and each call to collect makes a fresh
 * VideoUrlCollector.
 */
package shortvideo.ui;

public final class MappedFlow implements kotlinx.coroutines.flow.Flow {
    public final int kind;
    public final kotlinx.coroutines.flow.Flow upstream;
    public final VideoViewModel viewModel;
    public final String videoId;

    public MappedFlow(kotlinx.coroutines.flow.Flow dataFlow, VideoViewModel videoViewModel, String videoId, int i) {
        this.kind = i;
        this.upstream = dataFlow;
        this.viewModel = videoViewModel;
        this.videoId = videoId;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // kind 0 builds the collector with mode 0; any other kind, for example 3, builds it with
        // mode 1.
        switch (this.kind) {
            case 0:
                Object collect = this.upstream.collect(new VideoUrlCollector(flowCollector, this.viewModel, this.videoId, 0), continuation);
                // If upstream suspended, the COROUTINE_SUSPENDED marker is passed back so the
                // caller suspends too; otherwise collection has finished and Unit is returned.
                return collect != coroutineSingletons ? kotlin.Unit.INSTANCE : collect;
            default:
                Object collect2 = this.upstream.collect(new VideoUrlCollector(flowCollector, this.viewModel, this.videoId, 1), continuation);
                return collect2 != coroutineSingletons ? kotlin.Unit.INSTANCE : collect2;
        }
    }
}
