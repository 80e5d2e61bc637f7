/*
 * A two-argument suspend lambda over a CoroutineScope. When it runs, it starts a separate
 * coroutine in the view model's viewModelScope, and that coroutine runs SelectedItemsSync for the
 * same view model. launch returns as soon as the job is scheduled, so this lambda finishes with
 * Unit without waiting for the sync. Because the job belongs to viewModelScope, it is cancelled
 * together with that scope, not with the scope passed in here.
 */
package app.filter.ui;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StartupLauncher extends SuspendLambda implements Function2 {
    public final FilterViewModel viewModel;

    public StartupLauncher(FilterViewModel filterViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = filterViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartupLauncher(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        StartupLauncher startupLauncher = (StartupLauncher) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        startupLauncher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        FilterViewModel filterViewModel = this.viewModel;
        // Throws NullPointerException here if the view model is null, before anything is launched.
        filterViewModel.getClass();
        // EmptyCoroutineContext adds nothing to the scope's context, and DEFAULT schedules the job
        // at once. The launched lambda ignores its scope argument.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(filterViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SelectedItemsSync(filterViewModel).invoke(continuation));
        return Unit.INSTANCE;
    }
}
