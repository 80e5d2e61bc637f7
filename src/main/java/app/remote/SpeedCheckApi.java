/*
 * HEAD probes of speed_ok.bin, one adding a Referer header; Response<Void> returns any status,
 * even non-2xx, without reading a body.
 */
package app.remote;

public interface SpeedCheckApi {
    @retrofit2.http.HEAD("speed_ok.bin")
    Object checkSpeed(kotlin.coroutines.Continuation<? super retrofit2.Response<Void>> continuation);

    @retrofit2.http.HEAD("speed_ok.bin")
    Object checkSpeedWithReferer(@retrofit2.http.Header("Referer") String referer, kotlin.coroutines.Continuation<? super retrofit2.Response<Void>> continuation);
}
