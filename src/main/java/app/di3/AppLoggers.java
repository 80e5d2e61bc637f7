/*
 * Exposes one Koin module, built once when the class loads by passing AppModule.APP_MODULE to
 * CommonHelpers.declareModule.
 */
package app.di3;

import app.prefs.CommonHelpers;

public abstract class AppLoggers {
    public static final org.koin.core.module.Module logger = CommonHelpers.declareModule(AppModule.APP_MODULE);
}
