package app.di7;

import app.prefs.CommonHelpers;
import org.koin.core.module.Module;

public abstract class SharedDefaults {

    /**
     * Built once, when the class loads, from ViewModelModule's definitions.
     */
    public static final Module defaultState =
            CommonHelpers.declareModule(module -> { ViewModelModule.INSTANCE.invoke(module); return kotlin.Unit.INSTANCE; });
}
