/*
 * Builds one module definition from a declaration block when the class loads and keeps it in a
 * static field.
 */
package app.scope2;

import app.prefs.CommonHelpers;
import di.ModuleDefinition;

public abstract class DefaultScope {
    public static final ModuleDefinition defaultScope = CommonHelpers.declareModule(ReferenceConstrainBlock.INSTANCE);
}
