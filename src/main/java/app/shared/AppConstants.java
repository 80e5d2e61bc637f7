package app.shared;

import app.prefs.CommonHelpers;

public abstract class AppConstants {

    /**
     * Built once when the class initializes and shared by every user of this constant.
     */
    public static final gi.a defaultSerializer = CommonHelpers.declareModule(ReferenceConstrainBlock.INSTANCE);
}
