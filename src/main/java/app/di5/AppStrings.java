/*
 * Exposes one module definition, created once when the class initializes by passing
 * LazyStrings.MODULE to CommonHelpers.declareModule.
 */
package app.di5;

import app.prefs.CommonHelpers;
import modules.ModuleDefinition;

public abstract class AppStrings {
    public static final ModuleDefinition strings;
    static {
        strings = CommonHelpers.declareModule(LazyStrings.MODULE);
    }
}
