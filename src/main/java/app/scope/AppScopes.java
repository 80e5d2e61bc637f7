/*
 * Builds one Koin module at class load by passing AppModule.instance to
 * CommonHelpers.declareModule.
 */
package app.scope;

import app.prefs.CommonHelpers;
import org.koin.core.module.Module;

public abstract class AppScopes {
    public static final Module scope = CommonHelpers.declareModule(AppModule.instance);
}
