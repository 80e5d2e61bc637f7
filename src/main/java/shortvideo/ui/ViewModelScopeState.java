package shortvideo.ui;

import android.content.Context;
import androidx.lifecycle.ViewModelKt;

/**
 * Two-argument suspend block that starts the click-handler coroutine in the ViewModel's own scope.
 */
public final class ViewModelScopeState extends sd.i_2 implements zd.e {
    public final Context context;
    public final UserVideosViewModel viewModel;

    public ViewModelScopeState(UserVideosViewModel userVideosViewModel, Context context, qd.d_2 continuation) {
        super(2, continuation);
        this.viewModel = userVideosViewModel;
        this.context = context;
    }

    @Override
    public final qd.d_2 create(Object obj, qd.d_2 continuation) {
        return new ViewModelScopeState(this.viewModel, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewModelScopeState) create((pe.e0_2) obj, (qd.d_2) obj2)).invokeSuspend(md.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rd.a coroutineSingletons = rd.a.COROUTINE_SUSPENDED;
        be.a.B(obj);
        app.calreria.ClickActionHandler clickActionHandler = new app.calreria.ClickActionHandler(this.context, 20);
        UserVideosViewModel userVideosViewModel = this.viewModel;
        // Launched in viewModelScope, so it is cancelled when the ViewModel is cleared. This block
        // returns without waiting for it.
        pe.h0_2.x(ViewModelKt.getViewModelScope(userVideosViewModel), app.flow2.LogConfig.defaultStore, null, new LaunchClickHandlerState(userVideosViewModel, clickActionHandler, null), 2);
        return md.x_2.a;
    }
}
