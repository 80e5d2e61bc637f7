package app.remote;

/**
 * Both calls request the same speed_ok.bin path with a Void body type. The second only adds a
 * Referer value.
 */
public interface SpeedCheckApi {
    @aj.g_2("speed_ok.bin")
    Object checkSpeed(qd.d_2<? super yi.q0_2<Void>> continuation);

    @aj.g_2("speed_ok.bin")
    Object checkSpeedWithReferer(@aj.i_2("Referer") String referer, qd.d_2<? super yi.q0_2<Void>> continuation);
}
