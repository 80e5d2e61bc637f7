/*
 * An Android CountDownTimer that serves one of two owners, chosen by constructor, with a tick
 * every second. For a StatusViewModel it counts 10 seconds, publishes a seconds label on each
 * tick, and then restores the starting value. For a PlayDurationUploader it counts 30 seconds,
 * logs each tick, and at the end launches ReloadConfigJob in the uploader's scope.
 */
package app.wallet;

import android.os.CountDownTimer;
import app.announcement2.DurationTimers;
import app.announcement2.PlayDurationUploader;
import app.announcement2.ReloadConfigJob;
import app.home.data.ActionGetBalance;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TimeoutTimer extends CountDownTimer {
    // 0: countdown label of a StatusViewModel, 1: online-time upload of a PlayDurationUploader
    public final int mode;
    /**
     * Holds a StatusViewModel when mode is 0 and a PlayDurationUploader otherwise; the casts in
     * both callbacks rely on that pairing.
     */
    public final Object owner;

    public TimeoutTimer(StatusViewModel viewModel) {
        super(10000L, 1000L);
        this.mode = 0;
        this.owner = viewModel;
    }

    public TimeoutTimer(PlayDurationUploader uploader) {
        super(30000L, 1000L);
        this.mode = 1;
        this.owner = uploader;
    }

    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0: {
                MutableStateFlow statusState = ((StatusViewModel) this.owner).statusState;
                // This is the same value StatusViewModel starts with.
                ActionGetBalance label = new ActionGetBalance("", true);
                statusState.setValue(label);
                return;
            }
            default: {
                PlayDurationUploader uploader = (PlayDurationUploader) this.owner;
                // Runs the job in a new coroutine, so onFinish returns without waiting for it.
                kotlinx.coroutines.BuildersKt.launch(uploader.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ReloadConfigJob(uploader).run(continuation));
                return;
            }
        }
    }

    @Override
    public final void onTick(long j) {
        switch (this.mode) {
            case 0: {
                MutableStateFlow statusState = ((StatusViewModel) this.owner).statusState;
                // Rounds the milliseconds left to seconds and subtracts one: with 9990 ms left,
                // 9.99 rounds to 10 and the label reads "(9)".
                ActionGetBalance label = new ActionGetBalance("(" + (kotlin.math.MathKt.roundToLong(((double) j) / 1000) - 1L) + ")", false);
                statusState.setValue(label);
                return;
            }
            default: {
                // Unlike mode 0, no one is subtracted here, so 29600 ms logs 30.
                long roundToLong = kotlin.math.MathKt.roundToLong(((double) j) / 1000);
                DurationTimers.log.info("上傳在線時長倒數計時：" + roundToLong);
                return;
            }
        }
    }
}
