/*
 * Wraps a single NovelRepositoryRef, fixed at construction and read through its public final
 * field.
 */
package novel.domain;

import app.actions.NovelRepositoryRef;

public final class RecordStore {
    public final NovelRepositoryRef source;

    public RecordStore(NovelRepositoryRef novelRepositoryRef) {
        this.source = novelRepositoryRef;
    }
}
