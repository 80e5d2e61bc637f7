/*
 * Stores one NovelRepositoryRef, fixed at construction and never reassigned.
 */
package app.actions;

public final class ObserverHolder {
    public final NovelRepositoryRef source;

    public ObserverHolder(NovelRepositoryRef novelRepositoryRef) {
        this.source = novelRepositoryRef;
    }
}
