package shortvideo.ui;

import player.PlayerState;

/**
 * Block that reports the player's F() value to callback, but only while state is Ready.
 */
public final class ReadyCheckState extends sd.i_2 implements zd.e {
    public final zd.c callback;
    public final d4.r_2 player;
    public final PlayerState state;

    public ReadyCheckState(PlayerState playerState, zd.c function1, d4.r_2 videoPlayer, qd.d_2 continuation) {
        super(2, continuation);
        this.state = playerState;
        this.callback = function1;
        this.player = videoPlayer;
    }

    @Override
    public final qd.d_2 create(Object obj, qd.d_2 continuation) {
        return new ReadyCheckState(this.state, this.callback, this.player, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadyCheckState) create((pe.e0_2) obj, (qd.d_2) obj2)).invokeSuspend(md.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rd.a coroutineSingletons = rd.a.COROUTINE_SUSPENDED;
        be.a.B(obj);
        // Any other state does nothing, so the callback may never fire.
        if (this.state == PlayerState.Ready) {
            long position = ((d4.h0_2) this.player).F();
            // The value is boxed into a Long before being passed to callback.
            this.callback.invoke(new Long(position));
        }
        return md.x_2.a;
    }
}
