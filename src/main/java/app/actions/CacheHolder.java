/*
 * Stores one NovelRepositoryRef, fixed at construction and never reassigned.
 */
package app.actions;

public final class CacheHolder {
    public final NovelRepositoryRef source;

    public CacheHolder(NovelRepositoryRef novelRepositoryRef) {
        this.source = novelRepositoryRef;
    }
}
