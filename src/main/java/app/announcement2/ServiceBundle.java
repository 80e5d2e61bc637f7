/*
 * Pairs an Android Context with an AppInfo in public final fields that the constructor sets once.
 */
package app.announcement2;

import android.content.Context;
import app.model.AppInfo;

public final class ServiceBundle {
    public final Context appContext;
    public final AppInfo config;

    public ServiceBundle(Context context, AppInfo appInfo) {
        this.appContext = context;
        this.config = appInfo;
    }
}
