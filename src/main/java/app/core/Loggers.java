package app.core;

import app.prefs.CommonHelpers;

public abstract class Loggers {
    /**
     * Created once when the class loads, and shared by every user of Loggers.
     */
    public static final gi.a logger = CommonHelpers.declareModule(AppModule.instance);
}
