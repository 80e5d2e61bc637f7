/*
 * Holds the NovelRepositoryRef it is built with, in a public final field.
 */
package app.actions;

public final class AuxiliaryHolder {
    public final NovelRepositoryRef source;

    public AuxiliaryHolder(NovelRepositoryRef novelRepositoryRef) {
        this.source = novelRepositoryRef;
    }
}
