/*
 * Turns orientation-sensor angles into ScreenOrientation buckets for a PlayerActivity; on a bucket
 * change it logs the move, asks the activity to rotate when system auto-rotate is on and the view
 * model's isMuted value is false, and records the bucket in layoutMode.
 */
package app.video;

import android.provider.Settings;
import android.view.OrientationEventListener;

import org.slf4j.Logger;

public final class ScreenOrientationListener extends OrientationEventListener {
    public final PlayerActivity activity;

    public ScreenOrientationListener(PlayerActivity playerActivity) {
        super(playerActivity);
        this.activity = playerActivity;
    }

    @Override
    public final void onOrientationChanged(int degrees) {
        // Map the sensor angle to the nearest screen orientation.
        ScreenOrientation screenOrientationOrientationFromValue = degrees < 0 ? ScreenOrientation.Unknown : 0 <= degrees && degrees < 45 ? ScreenOrientation.Portrait : 45 <= degrees && degrees < 135 ? ScreenOrientation.ReverseLandscape : 135 <= degrees && degrees < 225 ? ScreenOrientation.ReversePortrait : 225 <= degrees && degrees < 315 ? ScreenOrientation.Landscape : 315 <= degrees && degrees < 360 ? ScreenOrientation.Portrait : ScreenOrientation.Unknown;
        PlayerActivity playerActivity = this.activity;
        ScreenOrientation screenOrientation = playerActivity.layoutMode;
        // Equal buckets return at once, so sensor ticks within one bucket cause no logging or
        // rotation requests.
        if (screenOrientationOrientationFromValue != screenOrientation) {
            boolean autoRotation = Settings.System.getInt(playerActivity.getContentResolver(), "accelerometer_rotation", 0) == 1;
            Logger logger2 = PlayerActivity.getLogger2(playerActivity);
            StringBuilder sb2 = new StringBuilder("new = ");
            sb2.append(screenOrientationOrientationFromValue);
            sb2.append(", prev = ");
            sb2.append(screenOrientation);
            sb2.append(", autoRotation = ");
            sb2.append(autoRotation);
            logger2.debug(sb2.toString());
            PlayerActivity playerActivity2 = this.activity;
            if (Settings.System.getInt(playerActivity2.getContentResolver(), "accelerometer_rotation", 0) == 1 && !((Boolean) playerActivity2.getViewModel().isMuted().getValue()).booleanValue()) {
                PlayerActivity.getLogger2(playerActivity2).debug("requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER");
                playerActivity2.setRequestedOrientation(screenOrientationOrientationFromValue.activityOrientation);
            }
            // Stored even when no rotation was requested, Unknown included, so the next tick
            // compares against this bucket.
            playerActivity2.layoutMode = screenOrientationOrientationFromValue;
        }
    }
}
