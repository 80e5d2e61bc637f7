/*
 * Holds one ApkUpdateManager reference, assigned in the constructor and never reassigned
 * afterwards.
 */
package app.prefs;

import app.announcement2.ApkUpdateManager;

public final class ServiceHolder {

    public final ApkUpdateManager apkUpdateManager;

    public ServiceHolder(ApkUpdateManager apkUpdateManager) {
        this.apkUpdateManager = apkUpdateManager;
    }
}
