/*
 * Exposes one module definition, created once when the class initializes by passing
 * AppModuleDefinition.INSTANCE to CommonHelpers.declareModule.
 */
package icons;

import app.prefs.CommonHelpers;
import modules.ModuleDefinition;

public abstract class AppIcons {
    public static final ModuleDefinition icons;
    static {
        icons = CommonHelpers.declareModule(AppModuleDefinition.INSTANCE);
    }
}
