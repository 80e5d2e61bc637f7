package app.prefs;

import app.announcement2.ApkUpdateManager;

/**
 * Holds one ApkUpdateManager; the final reference is fixed at construction.
 */
public final class PipeHolder {

    public final ApkUpdateManager apkUpdateManager;

    public PipeHolder(ApkUpdateManager apkUpdateManager) {
        this.apkUpdateManager = apkUpdateManager;
    }
}
