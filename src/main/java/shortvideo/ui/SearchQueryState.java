package shortvideo.ui;

/**
 * Block that hands query to adRepository.submit. It never suspends, so one run finishes in a
 * single call.
 */
public final class SearchQueryState extends sd.i_2 implements zd.e {
    public final VideoViewModel viewModel;
    public final String query;

    public SearchQueryState(VideoViewModel videoViewModel, String query, qd.d_2 continuation) {
        super(2, continuation);
        this.viewModel = videoViewModel;
        this.query = query;
    }

    @Override
    public final qd.d_2 create(Object obj, qd.d_2 continuation) {
        return new SearchQueryState(this.viewModel, this.query, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchQueryState) create((pe.e0_2) obj, (qd.d_2) obj2)).invokeSuspend(md.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rd.a coroutineSingletons = rd.a.COROUTINE_SUSPENDED;
        be.a.B(obj);
        // The query is passed as is. An empty string is not filtered here.
        this.viewModel.adRepository.submit(this.query);
        return md.x_2.a;
    }
}
