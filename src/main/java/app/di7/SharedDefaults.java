package app.di7;

import app.prefs.CommonHelpers;
import gi.ModuleDefinition;

public abstract class SharedDefaults {

    /**
     * Built once, when the class loads, from ViewModelModule.module.
     */
    public static final ModuleDefinition defaultState =
            CommonHelpers.declareModule(ViewModelModule.module);
}
