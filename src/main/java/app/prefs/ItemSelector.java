package app.prefs;

import kotlin.NoWhenBranchMatchedException;
import app.announcement2.CdnRouteChecker;
import app.model.ContentTarget;
import domain.ConfigProvider;

/**
 * Selects the host flow of {@link CdnRouteChecker} matching a content target.
 */
public final class ItemSelector {

    public final ConfigProvider configProvider;

    public ItemSelector(ConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    /**
     * Returns the host flow for a target; ordinals 0 to 4 follow ContentTarget declaration order
     * and anything else throws NoWhenBranchMatchedException.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow select(ContentTarget contentTarget) {
        // Any ConfigProvider other than CdnRouteChecker throws ClassCastException; a null one
        // fails at getClass.
        CdnRouteChecker cdnRouteChecker = (CdnRouteChecker) this.configProvider;
        cdnRouteChecker.getClass();

        switch (contentTarget.ordinal()) {
            case 0: {
                return cdnRouteChecker.mainHosts;
            }
            case 1: {
                return cdnRouteChecker.previewHosts;
            }
            case 2: {
                return cdnRouteChecker.pictureHosts;
            }
            case 3: {
                return cdnRouteChecker.comicHosts;
            }
            case 4: {
                return cdnRouteChecker.extraHosts;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    /** The original (full video) host list. */
    public final kotlinx.coroutines.flow.MutableStateFlow onlyCloseCart() {
        return select(ContentTarget.Original);
    }

    /** The preview host list. */
    public final kotlinx.coroutines.flow.MutableStateFlow hideDownloadButton() {
        return select(ContentTarget.Preview);
    }

    /** The picture host list. */
    public final kotlinx.coroutines.flow.MutableStateFlow onlyShowLocalView() {
        return select(ContentTarget.Picture);
    }

    /** The comic host list. */
    public final kotlinx.coroutines.flow.MutableStateFlow headsetPlugOption() {
        return select(ContentTarget.Comic);
    }

    /** The novel host list. */
    public final kotlinx.coroutines.flow.MutableStateFlow fontSize() {
        return select(ContentTarget.Novel);
    }

    /** The CDN route store whose host lists this selects (AddLineToCategoryTask adds a line to one). */
    public final ConfigProvider getStore() {
        return this.configProvider;
    }

    /** The host list of [contentTarget] (the developer menu's CDN rows read it as a cache lookup). */
    public final kotlinx.coroutines.flow.MutableStateFlow get(ContentTarget contentTarget) {
        return select(contentTarget);
    }
}
