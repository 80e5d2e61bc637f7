package app.util;

import app.prefs.CommonHelpers;

public abstract class AppConstants {
    /**
     * Built once at class load from app.di.viewmodel's ViewModelModule, then shared.
     */
    public static final org.koin.core.module.Module module = CommonHelpers.declareModule(
            app.di.viewmodel.ViewModelModuleKt.getViewModelModule());
}
