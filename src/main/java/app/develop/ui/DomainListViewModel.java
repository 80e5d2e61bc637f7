package app.develop.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.flow2.LogConfig;
import app.prefs.DomainHolder;

import effects.AppConfig;

import re.m1_2;
import re.z1_2;

public final class DomainListViewModel extends ViewModel {

    public final AppConfig appConfig;
    public final DomainHolder domainHolder;
    public final z1_2 domainState;
    public final z1_2 domainStateFlow;

    public DomainListViewModel(DomainHolder domainHolder, AppConfig appConfig) {
        this.domainHolder = domainHolder;
        this.appConfig = appConfig;

        this.domainState = m1_2.c(null);
        this.domainStateFlow = domainState;

        // Handed off after domainState is set, so it never sees the field itself null, though the
        // state it holds starts null.
        pe.h0_2.x(ViewModelKt.getViewModelScope(this), LogConfig.defaultStore, null, new DomainListLoadCoroutine(this, null), 2);

    }

}
