/*
 * A coroutine body launched with a LaunchViewModel and an Id. create copies both into a new
 * instance for each continuation, and invoke runs that copy at once without suspending. The update
 * reads the MutableStateFlow returned by get_announcementIds and writes a new value back to it.
 */
package app.launch;

import java.util.Set;

import app.model.Id;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Takes the given announcement id out of the view model's announcement id set.
 */
public final class ViewModelSetUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Id filter;
    public final LaunchViewModel viewModel;

    public ViewModelSetUpdate(LaunchViewModel launchViewModel, Id id, Continuation continuation) {
        super(2, continuation);
        this.viewModel = launchViewModel;
        this.filter = id;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewModelSetUpdate(this.viewModel, this.filter, continuation);
    }

    public final Object invoke(Object obj, Object continuation) {
        return ((ViewModelSetUpdate) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        LaunchViewModel launchViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = launchViewModel.get_announcementIds();
        Set set = (Set) mutableStateFlow.getValue();
        // A null set stays null rather than becoming empty. Otherwise minus returns a new set
        // without the id, so {a, b} minus b gives {a}. If the id is absent, the result equals the
        // old set and the StateFlow emits nothing new.
        mutableStateFlow.setValue(set != null ? kotlin.collections.SetsKt.minus(set, this.filter) : null);
        return Unit.INSTANCE;
    }
}
