/*
 * Holds one novel repository reference, injected by novelModule's factory, for callers to reach.
 */
package app.prefs;

import app.actions.NovelRepositoryRef;

public final class PageStore {
    public final NovelRepositoryRef source;

    public PageStore(NovelRepositoryRef novelRepositoryRef) {
        this.source = novelRepositoryRef;
    }
}
