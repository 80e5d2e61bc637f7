package app.channel;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import kotlin.coroutines.Continuation;

/**
 * Sets the shared flag true when a pre-scroll arrives and false after a fling ends. Every other
 * callback keeps the default behaviour.
 */
public final class ScrollingConnection implements NestedScrollConnection {

    public final MutableState scrolling;

    public ScrollingConnection(MutableState scrolling) {
        this.scrolling = scrolling;
    }

    @Override
    public Object onPostFling_RZ2iAVY(long consumed, long available, Continuation continuation) {
        // The flag is cleared before the default fling handling runs.
        scrolling.setValue(Boolean.FALSE);
        return NestedScrollConnection.DefaultImpls.onPostFling_RZ2iAVY(this, consumed, available, continuation);
    }

    @Override
    public long onPostScroll_DzOQY0M(long consumed, long available, int source) {
        return NestedScrollConnection.DefaultImpls.onPostScroll_DzOQY0M(this, consumed, available, source);
    }

    @Override
    public Object onPreFling_QWom1Mo(long available, Continuation continuation) {
        return NestedScrollConnection.DefaultImpls.onPreFling_QWom1Mo(this, available, continuation);
    }

    @Override
    public long onPreScroll_OzD1aCk(long available, int source) {
        MutableState mutableState = scrolling;
        // The state is written only when the flag is false, so a stream of scroll events sets it
        // once.
        if (!((Boolean) mutableState.getValue()).booleanValue()) {
            mutableState.setValue(Boolean.TRUE);
        }
        return NestedScrollConnection.DefaultImpls.onPreScroll_OzD1aCk(this, available, source);
    }
}
