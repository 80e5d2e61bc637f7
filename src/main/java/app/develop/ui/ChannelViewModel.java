package app.develop.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.prefs.BridgeHolder;
import app.prefs.PipeHolder;
import app.prefs.StoreUpdater;

import effects.AppConfig;

import md.Lazy;

import re.m1_2;
import re.z1_2;

public final class ChannelViewModel extends ViewModel {

    public final BridgeHolder bridgeHolder;
    public final AppConfig appConfig;
    public final StoreUpdater storeUpdater;
    public final z1_2 loadingState;
    public final Lazy lazyValue1;
    public final Lazy lazyValue2;
    public final PipeHolder pipeHolder;

    public ChannelViewModel(StoreUpdater storeUpdater, PipeHolder pipeHolder, BridgeHolder bridgeHolder, AppConfig appConfig) {
        this.storeUpdater = storeUpdater;
        this.pipeHolder = pipeHolder;
        this.bridgeHolder = bridgeHolder;
        this.appConfig = appConfig;

        // Keep this before the hand-off below so that lazyValue1 is already set for it.
        this.lazyValue1 = android.support.v4.media.session.b_2.u(new ActionProvider(this, 2));

        MultiLambda location = MultiLambda.onRetry;

        // GuardedInvokeCoroutine receives this before lazyValue2 and loadingState are assigned, so
        // reading them during this call yields null.
        pe.h0_2.x(ViewModelKt.getViewModelScope(this), null, null, new GuardedInvokeCoroutine(this, location, null), 3);

        this.lazyValue2 = android.support.v4.media.session.b_2.u(new ActionProvider(this, 3));

        this.loadingState = m1_2.c(false);

    }

}
