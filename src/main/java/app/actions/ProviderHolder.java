/*
 * Stores one NovelRepositoryRef, fixed at construction and never reassigned.
 */
package app.actions;

public final class ProviderHolder {
    public final NovelRepositoryRef source;

    public ProviderHolder(NovelRepositoryRef novelRepositoryRef) {
        this.source = novelRepositoryRef;
    }
}
