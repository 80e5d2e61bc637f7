package app.advertisement;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import app.banner.BannerData;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Nested-scroll hook that opens the current advertisement's link once a fling ends. The other
 * callbacks keep their default behaviour.
 */
public final class AdvertisementScrollConnection implements NestedScrollConnection {
    public final MutableState advertisementIndex;
    public final kotlinx.collections.immutable.ImmutableList advertisements;
    public final Function1 onAdClick;

    public AdvertisementScrollConnection(MutableState mutableState, kotlinx.collections.immutable.ImmutableList advertisementList, Function1 onAdClick) {
        this.advertisementIndex = mutableState;
        this.advertisements = advertisementList;
        this.onAdClick = onAdClick;
    }

    @Override
    public final Object onPostFling_RZ2iAVY(long consumed, long available, Continuation continuation) {
        // The index state may hold null, and in that case no click fires.
        Number number = (Integer) this.advertisementIndex.getValue();
        if (number != null) {
            int index = number.intValue();
            // An index at or past the list size skips the click, and the fling is only passed on.
            if (this.advertisements.size() > index) {
                VideoCard.getLogger().debug("advertisement: " + this.advertisements.get(index) + ", it = " + index);
                Function1 onClick = this.onAdClick;
                if (onClick != null) {
                    // Each list element is cast to BannerData, and its ad link is what the
                    // callback receives.
                    onClick.invoke(((BannerData) this.advertisements.get(index)).getLink());
                }
            }
        }
        // Default post-fling handling always runs, whether or not a click fired.
        return NestedScrollConnection.DefaultImpls.onPostFling_RZ2iAVY(this, consumed, available, continuation);
    }

    @Override
    public final long onPostScroll_DzOQY0M(long consumed, long available, int source) {
        return NestedScrollConnection.DefaultImpls.onPostScroll_DzOQY0M(this, consumed, available, source);
    }

    @Override
    public final Object onPreFling_QWom1Mo(long available, Continuation continuation) {
        return NestedScrollConnection.DefaultImpls.onPreFling_QWom1Mo(this, available, continuation);
    }

    @Override
    public final long onPreScroll_OzD1aCk(long available, int source) {
        return NestedScrollConnection.DefaultImpls.onPreScroll_OzD1aCk(this, available, source);
    }
}
