package app.wallet;

import app.core.AppViewModel;
import effects.AppConfig;

/**
 * Base for view models that keep the shared AppConfig as appContext.
 */
public abstract class BaseViewModel extends AppViewModel {
    public final AppConfig appContext;

    public BaseViewModel(AppConfig appConfig) {
        this.appContext = appConfig;
    }
}
