/*
 * Coroutine body that, given a closing flag and an ExoPlayer, may pause playback in one step that
 * does not suspend. create rebuilds it with the same flag and player for each launch. invoke casts
 * its first argument to CoroutineScope before running with Unit.
 */
package shortvideo.ui;

public final class ScreenCloseState extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean isClosing;
    public final com.google.android.exoplayer2.ExoPlayer player;

    public ScreenCloseState(boolean closing, com.google.android.exoplayer2.ExoPlayer videoPlayer, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.isClosing = closing;
        this.player = videoPlayer;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ScreenCloseState(this.isClosing, this.player, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScreenCloseState) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, leaving the player untouched in
        // that case.
        kotlin.ResultKt.throwOnFailure(obj);
        // When isClosing is true nothing is done. Otherwise a playing player is paused.
        if (!this.isClosing) {
            com.google.android.exoplayer2.ExoPlayer videoPlayer = this.player;
            // The isPlaying check keeps pause from being called on a player that is already paused
            // or idle.
            if (videoPlayer.isPlaying()) {
                videoPlayer.pause();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
