/*
 * Base view model for screens that keeps the app config handed to it, so subclasses can read it.
 */
package account.ui;

import app.ui.component.BaseViewModel;

import effects.AppConfig;

public abstract class ScreenBase extends BaseViewModel {
    public final AppConfig config;

    public ScreenBase(AppConfig config) {
        this.config = config;
    }

}
