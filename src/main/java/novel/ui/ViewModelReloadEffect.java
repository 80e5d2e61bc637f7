/*
 * Coroutine body that launches ViewModelSetupEffect in the view model's viewModelScope and returns
 * at once. ViewModelSetupEffect in turn launches NovelRefreshTask, so the refresh runs two
 * launches away from this effect. Both launched jobs belong to viewModelScope, so they outlive
 * this effect's scope and end when the view model is cleared.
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

public final class ViewModelReloadEffect extends SuspendLambda implements Function2 {

    public final NovelViewModel2 pager;

    public ViewModelReloadEffect(NovelViewModel2 viewModel, Continuation completion) {
        super(2, completion);
        this.pager = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // A fresh instance per start carries pager; the scope argument is dropped.
        return new ViewModelReloadEffect(this.pager, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewModelReloadEffect) this.create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CmsMapper.unwrapFailure(result);
        NovelViewModel2 receiver = this.pager;
        // Throws NullPointerException if pager is null, before anything is launched.
        receiver.getClass();
        // The null completion is fine, because launch starts the lambda through create with its
        // own continuation.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(receiver), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ViewModelSetupEffect(receiver, null));
        return Unit.INSTANCE;
    }
}
