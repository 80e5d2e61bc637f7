/*
 * Holds the NovelRepositoryRef passed to its constructor in one final public field.
 */
package novel.domain;

import app.actions.NovelRepositoryRef;

public final class ReaderSettingsHolder {
    public final NovelRepositoryRef source;

    public ReaderSettingsHolder(NovelRepositoryRef novelRepositoryRef) {
        this.source = novelRepositoryRef;
    }
}
