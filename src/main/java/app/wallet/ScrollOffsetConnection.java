package app.wallet;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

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
    public final long onPostScroll_DzOQY0M(long consumed, long available, int source) {
        // Only the Y part is tracked. Starting from 0, consumed deltas of -12 and -8 leave -20.
        float consumedY = Offset.getY_impl(consumed);
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.viewModel.scrollOffset;
        mutableStateFlow.setValue(Float.valueOf(((Number) mutableStateFlow.getValue()).floatValue() + consumedY));
        // Returning available claims all leftover scroll, so none of it passes on.
        return available;
    }

    @Override
    public final long onPreScroll_OzD1aCk(long available, int source) {
        return androidx.compose.ui.geometry.OffsetKt.Offset(0f, 0f);
    }
}
