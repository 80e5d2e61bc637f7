package app.filter.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import kotlin.coroutines.Continuation;

/**
 * Holds the offset within minValue and maxValue while still letting the child scroll.
 */
public final class ClampedScrollConnection implements NestedScrollConnection {
    public final int minValue;
    public final int maxValue;
    public final MutableIntState offset;

    public ClampedScrollConnection(int i, int i2, MutableIntState mutableIntState) {
        this.minValue = i;
        this.maxValue = i2;
        this.offset = mutableIntState;
    }

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final long onPreScroll_OzD1aCk(long j, int i) {
        // The sum is truncated toward zero, so fractional deltas can be lost. For example, 10 +
        // 0.6 stays 10.
        int intValue = (int) (this.offset.getIntValue() + Offset.getY_impl(j));
        MutableIntState mutableIntState = this.offset;
        // Keep the offset between minValue and maxValue without consuming the scroll.
        int i2 = this.minValue;
        // If the value is at or below minValue it becomes minValue. If it is at or above maxValue,
        // i2 is reassigned and the value becomes maxValue.
        if (intValue <= i2 || intValue >= (i2 = this.maxValue)) {
            intValue = i2;
        }
        mutableIntState.setIntValue(intValue);
        // Returns zero so the full scroll still reaches the child.
        return Offset.Companion.getZero_F1C5BW0();
    }
}
