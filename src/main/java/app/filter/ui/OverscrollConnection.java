package app.filter.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.unit.Velocity;
import kotlin.coroutines.Continuation;

/**
 * Keeps an offset between minus maxOffset and zero as the user scrolls. It consumes no scroll
 * itself.
 */
public final class OverscrollConnection implements NestedScrollConnection {
    public final MutableState consumedY;
    public final MutableState availableY;
    public final MutableState offsetY;
    public final MutableState maxOffset;
    public final MutableState wasDragged;
    public final MutableState itemHeight;
    public final MutableState velocityY;

    public OverscrollConnection(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.consumedY = mutableState;
        this.availableY = mutableState2;
        this.offsetY = mutableState3;
        this.maxOffset = mutableState4;
        this.wasDragged = mutableState5;
        this.itemHeight = mutableState6;
        this.velocityY = mutableState7;
    }

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final long onPostScroll_DzOQY0M(long j, long j2, int i) {
        this.consumedY.setValue(Float.valueOf(Offset.getY_impl(j)));
        this.availableY.setValue(Float.valueOf(Offset.getY_impl(j2)));
        float y_impl = Offset.getY_impl(j);
        MutableState mutableState = this.offsetY;
        // By default the offset moves by half the consumed delta. For example, -40 with a delta of
        // -20 gives -50.
        float floatValue = ((Number) mutableState.getValue()).floatValue() + (y_impl * 0.5f);
        MutableState mutableState2 = this.maxOffset;
        MutableState mutableState3 = this.wasDragged;
        // Scrolling up while already at the lower limit sets wasDragged.
        if (y_impl < 0.0f && ((Number) mutableState.getValue()).floatValue() == (-(float) ((Number) mutableState2.getValue()).intValue())) {
            mutableState3.setValue(Boolean.TRUE);
        } else if (y_impl > 0.0f && ((Boolean) mutableState3.getValue()).booleanValue()) {
            mutableState3.setValue(Boolean.FALSE);
            floatValue = ((Number) mutableState.getValue()).floatValue() + (((Number) this.itemHeight.getValue()).intValue() * 2) + (0.5f * y_impl);
        } else if (y_impl > 0.0f) {
            // Any other downward scroll moves the offset by the full delta.
            floatValue = ((Number) mutableState.getValue()).floatValue() + y_impl;
        }
        // Clamps the result to the range from minus maxOffset to 0.
        mutableState.setValue(Float.valueOf(Math.max(Math.min(0.0f, floatValue), -(float) ((Number) mutableState2.getValue()).intValue())));
        return Offset.Companion.getZero_F1C5BW0();
    }

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final Object onPreFling_QWom1Mo(long j, Continuation continuation) {
        // Records the fling velocity but consumes none of it.
        this.velocityY.setValue(new Float(Velocity.getY_impl(j)));
        return Velocity.box_impl(Velocity.Companion.getZero_9UxMQ8M());
    }

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final long onPreScroll_OzD1aCk(long j, int i) {
        return Offset.Companion.getZero_F1C5BW0();
    }
}
