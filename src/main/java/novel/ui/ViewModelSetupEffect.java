package novel.ui;

import androidx.lifecycle.ViewModelKt;
import app.cms.CmsMapper;
import functions.Function2;
import md.Unit;
import pe.CoroutineLauncher;
import pe.CoroutineScope;
import qd.Continuation;
import rd.CoroutineSingletons;
import sd.SuspendLambda;

/**
 * Starts NovelRefreshTask in the view model's own scope, so the task outlives this effect and is
 * cancelled only with the view model.
 */
public final class ViewModelSetupEffect extends SuspendLambda implements Function2 {

    public final NovelViewModel2 pager;

    public ViewModelSetupEffect(NovelViewModel2 viewModel, Continuation completion) {
        super(2, completion);
        this.pager = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ViewModelSetupEffect(this.pager, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewModelSetupEffect) this.create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CmsMapper.unwrapFailure(result);
        NovelViewModel2 receiver = this.pager;
        CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(receiver), null, null,
                new NovelRefreshTask(receiver, null), 3
        );
        return Unit.INSTANCE;
    }
}
