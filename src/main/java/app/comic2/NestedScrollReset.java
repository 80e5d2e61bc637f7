package app.comic2;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import kotlin.coroutines.Continuation;

/**
 * Collapses the expanded state on any scroll and lets the scroll through unchanged.
 */
public final class NestedScrollReset implements NestedScrollConnection {
    public final MutableState $expanded;

    public NestedScrollReset(MutableState $expanded) {
        super();
        this.$expanded = $expanded;
    }

    @Override
    public final long onPreScroll_OzD1aCk(long available, int source) {
        // Runs on every pre-scroll, in either direction and from any source, however small.
        this.$expanded.setValue(Boolean.FALSE);
        // Zero means nothing is consumed, so the child still scrolls by the full amount.
        return Offset.Companion.getZero_F1C5BW0();
    }

    @Override
    public final Object onPreFling_QWom1Mo(long available, Continuation completion) {
        return NestedScrollConnection.DefaultImpls.onPreFling_QWom1Mo(this, available, completion);
    }

    @Override
    public final long onPostScroll_DzOQY0M(long consumed, long available, int source) {
        return NestedScrollConnection.DefaultImpls.onPostScroll_DzOQY0M(this, consumed, available, source);
    }

    @Override
    public final Object onPostFling_RZ2iAVY(long consumed, long available, Continuation completion) {
        return NestedScrollConnection.DefaultImpls.onPostFling_RZ2iAVY(this, consumed, available, completion);
    }
}
