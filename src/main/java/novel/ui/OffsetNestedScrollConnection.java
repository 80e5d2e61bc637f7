package novel.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

/**
 * Follows vertical scroll that children have consumed and keeps the result as an offset inside
 * [-maxOffset, 0].
 */
public final class OffsetNestedScrollConnection implements NestedScrollConnection {

    public final MutableState offsetState;
    public final MutableState maxOffset;

    public OffsetNestedScrollConnection(MutableState offsetState, MutableState maxOffset) {
        this.offsetState = offsetState;
        this.maxOffset = maxOffset;
    }

    @Override
    public final long onPostScroll_DzOQY0M(long consumed, long available, int source) {
        // Only the y axis counts, so horizontal scroll never moves the offset.
        float dy = Offset.getY_impl(consumed);
        // Example: offset -150, dy -80 gives -230, which is clamped to -200 when maxOffset is 200.
        // maxOffset is truncated to an int first.
        float newOffset = ((Number) this.offsetState.getValue()).floatValue() + dy;
        // Clamp the offset between -maxOffset and 0
        this.offsetState.setValue(
                Math.max(
                        Math.min(0f, newOffset),
                        -(float) ((Number) this.maxOffset.getValue()).intValue())
        );
        return androidx.compose.ui.geometry.OffsetKt.Offset(0f, 0f);
    }
}
