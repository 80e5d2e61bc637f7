/*
 * Stores one NovelRepositoryRef, fixed at construction and never reassigned.
 */
package app.actions;

public final class RepositoryHolder {
    public final NovelRepositoryRef source;

    public RepositoryHolder(NovelRepositoryRef novelRepositoryRef) {
        this.source = novelRepositoryRef;
    }
}
