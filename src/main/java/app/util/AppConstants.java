package app.util;

import app.prefs.CommonHelpers;

public abstract class AppConstants {
    /**
     * Built once at class load from ViewModelModule.INSTANCE, then shared.
     */
    public static final gi.a module = CommonHelpers.declareModule(
            ViewModelModule.INSTANCE);
}
