package app.prefs;

import kotlin.NoWhenBranchMatchedException;
import app.announcement2.CdnRouteChecker;
import app.model.BucketSiteName;
import app.model.ContentTarget;
import domain.ConfigProvider;

/**
 * Publishes a site name to the CDN flow matching the given content target.
 */
public final class ErrorEmitter {

    public final ConfigProvider configProvider;

    public ErrorEmitter(ConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    /**
     * Wraps rawSiteName in a new BucketSiteName and hands it to the CDN flow that ModeSelector
     * returns for the same target.
     */
    public final void emitError(ContentTarget contentTarget, String rawSiteName) {
        // Assumes the ConfigProvider is a CdnRouteChecker; any other implementation throws
        // ClassCastException.
        CdnRouteChecker cdnRouteChecker = (CdnRouteChecker) this.configProvider;
        // getClass on a null reference throws NullPointerException, so a null checker fails here.
        cdnRouteChecker.getClass();

        // Routing follows ContentTarget declaration order, 0 to 4; reordering the enum silently
        // reroutes, and other ordinals throw NoWhenBranchMatchedException.
        switch (contentTarget.ordinal()) {
            case 0: {
                BucketSiteName siteName = new BucketSiteName(rawSiteName);
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = cdnRouteChecker.getMainCdn();
                mutableStateFlow.getClass();
                mutableStateFlow.setValue(siteName);
                break;
            }
            case 1: {
                BucketSiteName siteName = new BucketSiteName(rawSiteName);
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = cdnRouteChecker.getPreviewCdn();
                mutableStateFlow.getClass();
                mutableStateFlow.setValue(siteName);
                break;
            }
            case 2: {
                BucketSiteName siteName = new BucketSiteName(rawSiteName);
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = cdnRouteChecker.getPictureCdn();
                mutableStateFlow.getClass();
                mutableStateFlow.setValue(siteName);
                break;
            }
            case 3: {
                BucketSiteName siteName = new BucketSiteName(rawSiteName);
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = cdnRouteChecker.getComicCdn();
                mutableStateFlow.getClass();
                mutableStateFlow.setValue(siteName);
                break;
            }
            case 4: {
                BucketSiteName siteName = new BucketSiteName(rawSiteName);
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = cdnRouteChecker.getExtraCdn();
                mutableStateFlow.getClass();
                mutableStateFlow.setValue(siteName);
                break;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
