/*
 * Holds a Koin module built by CommonHelpers.declareModule from ReferenceConstrainBlock.INSTANCE.
 */
package app.shared;

import app.prefs.CommonHelpers;

public abstract class AppConstants {

    public static final org.koin.core.module.Module defaultSerializer = CommonHelpers.declareModule(ReferenceConstrainBlock.INSTANCE);
}
