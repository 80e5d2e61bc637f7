package effects;

import androidx.compose.runtime.DisposableEffectResult;

import com.google.android.exoplayer2.ExoPlayer;

// Dispose handler shared by several effects; kind selects what gets released
public final class DisposableCallback
        implements DisposableEffectResult {

    public final int kind;
    public final Object state;

    /**
     * kind 0 expects an AppNavigator and kind 1 an ExoPlayer. A mismatch throws
     * ClassCastException on dispose.
     */
    public DisposableCallback(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0: {
                ((AppNavigator) (AppConfig) state).setController(null);
                return;
            }
            case 1: {
                ExoPlayer player = (ExoPlayer) state;
                player.stop();
                player.release();
                return;
            }
            // kind 2: recycles the bitmaps of a MutableState's bitmap holder, a class no source here writes; only StateSetter kind 21, which nothing constructs, builds it
        }
    }
}
