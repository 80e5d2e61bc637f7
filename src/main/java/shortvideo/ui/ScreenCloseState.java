package shortvideo.ui;

/**
 * Block run with the closing flag. It touches the player only when the screen is not closing.
 */
public final class ScreenCloseState extends sd.i_2 implements zd.e {
    public final boolean isClosing;
    public final d4.r_2 player;

    public ScreenCloseState(boolean closing, d4.r_2 videoPlayer, qd.d_2 continuation) {
        super(2, continuation);
        this.isClosing = closing;
        this.player = videoPlayer;
    }

    @Override
    public final qd.d_2 create(Object obj, qd.d_2 continuation) {
        return new ScreenCloseState(this.isClosing, this.player, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScreenCloseState) create((pe.e0_2) obj, (qd.d_2) obj2)).invokeSuspend(md.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rd.a coroutineSingletons = rd.a.COROUTINE_SUSPENDED;
        be.a.B(obj);
        // When isClosing is true nothing is done. Otherwise k() is called only if j() returns
        // true.
        if (!this.isClosing) {
            d4.r_2 videoPlayer = this.player;
            if (((ce.a) videoPlayer).j()) {
                ((ce.a) videoPlayer).k();
            }
        }
        return md.x_2.a;
    }
}
