/*
 * Coroutine body that starts RefreshCoroutine in the view model's own viewModelScope and returns
 * Unit at once, without waiting for it. Because the new job belongs to viewModelScope, it keeps
 * running if this effect's scope is cancelled and stops when the view model is cleared.
 */
package novel.ui;

import androidx.lifecycle.ViewModelKt;
import app.cms.CmsMapper;
import functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ViewModelLaunchEffect extends SuspendLambda implements Function2 {

    public final NovelViewModel viewModel;

    public ViewModelLaunchEffect(NovelViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // A new instance per start keeps the same viewModel; the scope argument is not used.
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
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshCoroutine(vm, null));
        return Unit.INSTANCE;
    }
}
