/*
 * Keeps the NovelRepositoryRef it is built with in a public final field, set once.
 */
package novel.domain;

import app.actions.NovelRepositoryRef;

public final class BookmarkStore {
    public final NovelRepositoryRef source;

    public BookmarkStore(NovelRepositoryRef novelRepositoryRef) {
        this.source = novelRepositoryRef;
    }
}
