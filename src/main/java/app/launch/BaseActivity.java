/*
 * Base activity that draws edge to edge. On every resume it launches PerformHealthCheck through
 * the lazily created LaunchViewModel on the background dispatcher, handing it a callback that
 * shows a styled toast containing a Throwable.
 */
package app.launch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.ViewModelKt;

import app.coroutines.AppDispatchers;
import app.auth.ContextUtils;
import app.video.LazyViewModelInit;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * LazyThreadSafetyMode.NONE takes no lock, so the first read has to come from a single thread;
     * here that is onResume on the main thread.
     */
    public final Lazy viewModelLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyViewModelInit(this, 24));

    public final LaunchViewModel getViewModel() {
        return (LaunchViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        LaunchViewModel viewModel = getViewModel();
        kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> dispatchLambda = error -> {
            ContextUtils.showStyledToast(this, "檢測預覽CDN狀態失敗: " + error);
            return kotlin.Unit.INSTANCE;
        };
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), AppDispatchers.background, kotlinx.coroutines.CoroutineStart.DEFAULT, new PerformHealthCheck(viewModel, dispatchLambda, null));
    }
}
