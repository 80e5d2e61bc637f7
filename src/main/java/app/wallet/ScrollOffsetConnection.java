package app.wallet;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.coroutines.Continuation;

/**
 * Accumulates vertical scroll into viewModel.scrollOffset and takes nothing before the child
 * scrolls.
 */
public final class ScrollOffsetConnection implements NestedScrollConnection {
    public final BrowseViewModel viewModel;

    public ScrollOffsetConnection(BrowseViewModel browseViewModel) {
        this.viewModel = browseViewModel;
    }

    @Override
    public final Object onPostFling_RZ2iAVY(long consumed, long available, Continuation continuation) {
        return androidx.compose.ui.input.nestedscroll.a.a(this, consumed, available, continuation);
    }

    @Override
    public final long onPostScroll_DzOQY0M(long consumed, long available, int source) {
        // Only the Y part is tracked. Starting from 0, consumed deltas of -12 and -8 leave -20.
        float consumedY = Offset.getY_impl(consumed);
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.viewModel.scrollOffset;
        mutableStateFlow.l(null, Float.valueOf(((Number) mutableStateFlow.getValue()).floatValue() + consumedY));
        // Returning available claims all leftover scroll, so none of it passes on.
        return available;
    }

    @Override
    public final Object onPreFling_QWom1Mo(long available, Continuation continuation) {
        return androidx.compose.ui.input.nestedscroll.a.c(this, available, continuation);
    }

    @Override
    public final long onPreScroll_OzD1aCk(long available, int source) {
        return Offset.Companion.getZero_F1C5BW0();
    }
}
