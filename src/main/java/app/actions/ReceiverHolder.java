/*
 * Stores one NovelRepositoryRef, fixed at construction and never reassigned.
 */
package app.actions;

public final class ReceiverHolder {
    public final NovelRepositoryRef source;

    public ReceiverHolder(NovelRepositoryRef novelRepositoryRef) {
        this.source = novelRepositoryRef;
    }
}
