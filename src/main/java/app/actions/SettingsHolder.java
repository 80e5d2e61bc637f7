/*
 * Wraps one NovelRepositoryRef, set once at construction and exposed as source.
 */
package app.actions;

public final class SettingsHolder {
    public final NovelRepositoryRef source;

    public SettingsHolder(NovelRepositoryRef novelRepositoryRef) {
        this.source = novelRepositoryRef;
    }
}
