/*
 * Extends the UI component base view model with one AppConfig, fixed at construction.
 */
package app.wallet;

import effects.AppConfig;

public abstract class BaseViewModel extends app.ui.component.BaseViewModel {
    public final AppConfig appContext;

    public BaseViewModel(AppConfig appConfig) {
        this.appContext = appConfig;
    }
}
