/*
 * Exposes a Koin module that CommonHelpers.declareModule builds from AppModule.INSTANCE when the
 * class loads.
 */
package app.core;

import app.prefs.CommonHelpers;

public abstract class Loggers {
    public static final org.koin.core.module.Module logger = CommonHelpers.declareModule(AppModule.INSTANCE);
}
