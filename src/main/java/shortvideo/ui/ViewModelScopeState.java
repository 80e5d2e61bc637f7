/*
 * Coroutine body that builds a ClickActionHandler from a context and hands it to a new coroutine
 * in the UserVideosViewModel's scope. It returns Unit right after launching, without waiting for
 * the child. create rebuilds it with the same view model and context.
 */
package shortvideo.ui;

import android.content.Context;
import androidx.lifecycle.ViewModelKt;

public final class ViewModelScopeState extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final Context context;
    public final UserVideosViewModel viewModel;

    public ViewModelScopeState(UserVideosViewModel userVideosViewModel, Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = userVideosViewModel;
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ViewModelScopeState(this.viewModel, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewModelScopeState) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // A fresh handler is made on each run from the captured context and the number 20.
        app.calreria.ClickActionHandler clickActionHandler = new app.calreria.ClickActionHandler(this.context, 20);
        UserVideosViewModel userVideosViewModel = this.viewModel;
        // Launched in viewModelScope, so the child is cancelled when the view model is cleared.
        // LogConfig.defaultStore is used as the launch context, and CoroutineStart.DEFAULT
        // schedules the child immediately; its null continuation is replaced by the one launch
        // supplies.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(userVideosViewModel), app.flow2.LogConfig.defaultStore, kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchClickHandlerState(userVideosViewModel, clickActionHandler, null));
        return kotlin.Unit.INSTANCE;
    }
}
