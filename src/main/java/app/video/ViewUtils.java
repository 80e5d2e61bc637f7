/*
 * Static one-line wrappers over Android framework calls for outline shadow colors, the music
 * stream's minimum volume, precomputed text parameters and fallback line spacing; every wrapped
 * call needs API level 28 or higher.
 */
package app.video;

import android.media.AudioManager;
import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

public abstract class ViewUtils {
    public static void setAmbientShadowColor(int color, View view) {
        view.setOutlineAmbientShadowColor(color);
    }

    public static int getMinVolume(AudioManager audioManager) {
        // Only STREAM_MUSIC is read; other streams need their own call.
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void setSpotShadowColor(int color, View view) {
        view.setOutlineSpotShadowColor(color);
    }

    public static void applyLineSpacingFallback(StaticLayout.Builder builder, boolean enabled) {
        builder.setUseLineSpacingFromFallbacks(enabled);
    }
}
