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
 * Starts RefreshCoroutine in the view model's own scope, so the refresh outlives this effect and
 * is cancelled only with the view model.
 */
public final class ViewModelLaunchEffect extends SuspendLambda implements Function2 {

    public final NovelViewModel viewModel;

    public ViewModelLaunchEffect(NovelViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ViewModelLaunchEffect(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewModelLaunchEffect) this.create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CmsMapper.unwrapFailure(result);
        NovelViewModel vm = this.viewModel;
        // Throws NullPointerException here if viewModel is null, before anything is launched.
        vm.getClass();
        CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(vm), null, null,
                new RefreshCoroutine(vm, null), 3
        );
        return Unit.INSTANCE;
    }
}
