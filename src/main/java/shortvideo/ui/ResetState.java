package shortvideo.ui;

/**
 * Block that only calls launchPageLoader on the ShortVideosViewModel. It completes without
 * suspending.
 */
public final class ResetState extends sd.i_2 implements zd.e {
    public final ShortVideosViewModel viewModel;

    public ResetState(ShortVideosViewModel shortVideosViewModel, qd.d_2 continuation) {
        super(2, continuation);
        this.viewModel = shortVideosViewModel;
    }

    @Override
    public final qd.d_2 create(Object obj, qd.d_2 continuation) {
        return new ResetState(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetState) create((pe.e0_2) obj, (qd.d_2) obj2)).invokeSuspend(md.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rd.a coroutineSingletons = rd.a.COROUTINE_SUSPENDED;
        be.a.B(obj);
        // Runs on every invocation, so repeated runs call it again.
        this.viewModel.launchPageLoader();
        return md.x_2.a;
    }
}
