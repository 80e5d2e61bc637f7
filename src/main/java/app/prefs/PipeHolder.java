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

    /** The update manager, which holds the remote configuration (the OSS settings screen reads it). */
    public final ApkUpdateManager getApi() {
        return this.apkUpdateManager;
    }
}
