/*
 * Saves the locals of VideoViewModel.buildHlsSource between suspensions (two values, a name and an
 * index), so the source-building call can continue from its saved label.
 */
package shortvideo.ui;

public final class BuildSourceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object firstValue;
    public Object secondValue;
    public String name;
    public int index;
    public int label;
    public Object result;
    public final VideoViewModel outer;

    public BuildSourceContinuation(VideoViewModel videoViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.outer = videoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // buildHlsSource is re-entered with this object; its null argument is not used when
        // resuming.
        return this.outer.buildHlsSource(null, this);
    }
}
