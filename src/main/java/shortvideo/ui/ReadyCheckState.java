/*
 * Coroutine body that reports a player's duration once the given player state is Ready. It
 * captures the state, a callback and the ExoPlayer at construction. create copies these into a
 * fresh instance for each run, and invokeSuspend does the check once without suspending.
 */
package shortvideo.ui;

import shortvideo.ui.PlayerState;

public final class ReadyCheckState extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function1 callback;
    public final com.google.android.exoplayer2.ExoPlayer player;
    public final PlayerState state;

    public ReadyCheckState(PlayerState playerState, kotlin.jvm.functions.Function1 function1, com.google.android.exoplayer2.ExoPlayer videoPlayer, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = playerState;
        this.callback = function1;
        this.player = videoPlayer;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ReadyCheckState(this.state, this.callback, this.player, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and is not stored; the run starts with Unit
        // as its input.
        return ((ReadyCheckState) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // For any other state, the callback is not called.
        if (this.state == PlayerState.Ready) {
            // getDuration returns milliseconds, or C.TIME_UNSET if the duration is not yet known;
            // the value is passed to the callback unchanged, boxed as a Long.
            long position = this.player.getDuration();
            this.callback.invoke(new Long(position));
        }
        return kotlin.Unit.INSTANCE;
    }
}
