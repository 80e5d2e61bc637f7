package app.prefs;

import kotlin.NoWhenBranchMatchedException;
import app.announcement2.CdnRouteChecker;
import app.model.ContentTarget;
import domain.ConfigProvider;

/**
 * Selects the CDN flow of {@link CdnRouteChecker} matching a content target.
 */
public final class ModeSelector {

    public final ConfigProvider configProvider;

    public ModeSelector(ConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    /**
     * Returns the CDN flow for a target, the same flows ErrorEmitter writes to; ordinals beyond 4
     * throw NoWhenBranchMatchedException.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow selectMode(ContentTarget contentTarget) {
        // Any ConfigProvider other than CdnRouteChecker throws ClassCastException; a null one
        // fails at getClass.
        CdnRouteChecker cdnRouteChecker = (CdnRouteChecker) this.configProvider;
        cdnRouteChecker.getClass();

        switch (contentTarget.ordinal()) {
            case 0: {
                return cdnRouteChecker.mainCdn;
            }
            case 1: {
                return cdnRouteChecker.previewCdn;
            }
            case 2: {
                return cdnRouteChecker.pictureCdn;
            }
            case 3: {
                return cdnRouteChecker.comicCdn;
            }
            case 4: {
                return cdnRouteChecker.extraCdn;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    /** The CDN flows of the five targets, in ContentTarget order. */
    public final java.util.List<kotlinx.coroutines.flow.MutableStateFlow> buckets() {
        return java.util.Arrays.asList(selectMode(ContentTarget.Original), selectMode(ContentTarget.Preview),
                selectMode(ContentTarget.Picture), selectMode(ContentTarget.Comic), selectMode(ContentTarget.Novel));
    }
}
