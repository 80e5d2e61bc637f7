package app.comic2;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import kotlin.coroutines.Continuation;

/**
 * Moves a clamped offset by the scroll the child already consumed. It never consumes scroll
 * itself.
 */
public final class OffsetScrollConnection implements NestedScrollConnection {
    public final MutableState $maxOffset;
    public final MutableState $offset;

    public OffsetScrollConnection(MutableState $offset, MutableState $maxOffset) {
        super();
        this.$offset = $offset;
        this.$maxOffset = $maxOffset;
    }

    @Override
    public final long onPreScroll_OzD1aCk(long available, int source) {
        return NestedScrollConnection.DefaultImpls.onPreScroll_OzD1aCk(this, available, source);
    }

    @Override
    public final long onPostScroll_DzOQY0M(long consumed, long available, int source) {
        // Uses consumed rather than available, so the offset only moves when the child actually
        // scrolled.
        final float delta = Offset.getY_impl(consumed);
        // Example: maxOffset 120, offset -100 and delta -50 give -150, clamped to -120. Offset -10
        // and delta +30 give 20, clamped to 0.
        MutableState state = this.$offset;
        // Keeps the offset between -maxOffset and 0.
        state.setValue(Math.max(Math.min(0.0F, ((Number) state.getValue()).floatValue() + delta),
                -(float) ((Number) this.$maxOffset.getValue()).intValue()));
        return NestedScrollConnection.DefaultImpls.onPostScroll_DzOQY0M(this, consumed, available, source);
    }

    @Override
    public final Object onPreFling_QWom1Mo(long available, Continuation completion) {
        return NestedScrollConnection.DefaultImpls.onPreFling_QWom1Mo(this, available, completion);
    }

    @Override
    public final Object onPostFling_RZ2iAVY(long consumed, long available, Continuation completion) {
        return NestedScrollConnection.DefaultImpls.onPostFling_RZ2iAVY(this, consumed, available, completion);
    }
}
