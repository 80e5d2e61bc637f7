package shortvideo.ui;

/**
 * Flow that passes upstream values through a VideoUrlCollector bound to videoId.
 */
public final class MappedFlow implements re.i_2 {
    public final int kind;
    public final re.i_2 upstream;
    public final VideoViewModel viewModel;
    public final String videoId;

    public MappedFlow(re.i_2 dataFlow, VideoViewModel videoViewModel, String videoId, int i) {
        this.kind = i;
        this.upstream = dataFlow;
        this.viewModel = videoViewModel;
        this.videoId = videoId;
    }

    @Override
    public final Object collect(re.j_2 flowCollector, qd.d_2 continuation) {
        rd.a coroutineSingletons = rd.a.COROUTINE_SUSPENDED;
        // kind 0 gives the collector kind 0. Any other kind gives it kind 1.
        switch (this.kind) {
            case 0:
                Object collect = this.upstream.collect(new VideoUrlCollector(flowCollector, this.viewModel, this.videoId, 0), continuation);
                // If upstream suspended, the suspend marker is passed up. Otherwise completion is
                // reported as unit.
                return collect != coroutineSingletons ? md.x_2.a : collect;
            default:
                Object collect2 = this.upstream.collect(new VideoUrlCollector(flowCollector, this.viewModel, this.videoId, 1), continuation);
                return collect2 != coroutineSingletons ? md.x_2.a : collect2;
        }
    }
}
