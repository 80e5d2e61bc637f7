package effects;

import android.graphics.Bitmap;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import codec.Codec;
import images.BitmapHolder;
import playback.PlaybackSpeed;
import video.VideoPlayer;
import video.VideoPlayerImpl;

// Dispose handler shared by several effects; kind selects what gets released
public final class DisposableCallback
        implements DisposableEffectResult {

    public final int kind;
    public final Object state;

    /**
     * kind 0 expects an AppNavigator, kind 1 a VideoPlayerImpl, and any other kind a MutableState
     * holding a BitmapHolder. A mismatch throws ClassCastException on dispose.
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
                VideoPlayerImpl player = (VideoPlayerImpl) (VideoPlayer) state;
                player.stopPlayback();
                player.stopPlayback();
                player.eventBus.dispatch(1, player.currentState());
                // The surface is detached before the new Codec is installed and playback starts
                // again.
                player.setSurface(null);
                Object defaultCodec = Codec.DEFAULT;
                PlaybackSpeed speed = PlaybackSpeed.NORMAL;
                long id = player.state.id;
                player.codec = new Codec(speed);
                ((VideoPlayerImpl) (VideoPlayer) state).startPlayback();
                return;
            }
            default: {
                BitmapHolder bitmapHolder = (BitmapHolder) ((MutableState<?>) state).getValue();
                // Null slots are skipped. Recycled bitmaps stay in the array and must not be drawn
                // afterwards.
                for (Bitmap bitmap : bitmapHolder.bitmaps) {
                    if (bitmap != null) bitmap.recycle();
                }
                return;
            }
        }
    }
}
