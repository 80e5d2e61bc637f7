package app.util;

import app.prefs.CommonHelpers;

public abstract class AppConstants {
    /**
     * Built once at class load from ViewModelModule.INSTANCE, then shared.
     */
    public static final org.koin.core.module.Module module = CommonHelpers.declareModule(
            ViewModelModule.INSTANCE);
}
