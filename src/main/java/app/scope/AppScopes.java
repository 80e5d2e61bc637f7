package app.scope;

import app.prefs.CommonHelpers;
import gi.ModuleDefinition;

public abstract class AppScopes {
    /**
     * Built once, at class initialisation, from AppModule.instance.
     */
    public static final ModuleDefinition scope = CommonHelpers.declareModule(AppModule.instance);
}
