/*
 * Retrofit description of the game backend's HTTP endpoints. Every method is a suspending call,
 * marked by its trailing Continuation, that sends the caller's token in the AuthDog header and
 * completes with one typed response object. Reads such as balances, hall, config, status and
 * payment lists use GET with at most query parameters, while orders, transfers, game entry and
 * withdrawal details send a request body. Paths with a leading slash resolve from the host root of
 * the Retrofit base URL; paths without one resolve under the base URL's own path, so both forms
 * behave alike only when the base URL has no path.
 */
package game;

import com.evtanex.nova.data.json.GetPaginationDataResponse;
import com.evtanex.nova.feature.game.data.json.AddWithdrawInfoRequestBody;
import com.evtanex.nova.feature.game.data.json.AddWithdrawInfoResponse;
import com.evtanex.nova.feature.game.data.json.EnterGameRequestBody;
import com.evtanex.nova.feature.game.data.json.EnterGameResponse;
import com.evtanex.nova.feature.game.data.json.Game;
import com.evtanex.nova.feature.game.data.json.GetChannelDetailResponse;
import com.evtanex.nova.feature.game.data.json.GetConfigResponse;
import com.evtanex.nova.feature.game.data.json.GetGameBalanceResponse;
import com.evtanex.nova.feature.game.data.json.GetGameHallResponse;
import com.evtanex.nova.feature.game.data.json.GetGameUserStatusResponse;
import com.evtanex.nova.feature.game.data.json.GetMarqueeBannerResponse;
import com.evtanex.nova.feature.game.data.json.GetPaymentChannelListResponse;
import com.evtanex.nova.feature.game.data.json.GetPaymentTypeListResponse;
import com.evtanex.nova.feature.game.data.json.GetUSDTExchangeRateResponse;
import com.evtanex.nova.feature.game.data.json.GetWithdrawInfoResponse;
import com.evtanex.nova.feature.game.data.json.PinCodeRequestBody;
import com.evtanex.nova.feature.game.data.json.PinCodeResponse;
import com.evtanex.nova.feature.game.data.json.SubmitCompanyOrderRequestBody;
import com.evtanex.nova.feature.game.data.json.SubmitCompanyOrderResponse;
import com.evtanex.nova.feature.game.data.json.SubmitPaymentOrderRequestBody;
import com.evtanex.nova.feature.game.data.json.SubmitPaymentOrderResponse;
import com.evtanex.nova.feature.game.data.json.SubmitWithdrawalOrderRequestBody;
import com.evtanex.nova.feature.game.data.json.SubmitWithdrawalOrderResponse;
import com.evtanex.nova.feature.game.data.json.TransferRequestBody;
import com.evtanex.nova.feature.game.data.json.TransferResponseV2;

public interface GameApi {
    /**
     * Reads withdrawal details from security_v2, while addWithdrawInfo writes to the plain
     * security path, so the read and write endpoints differ.
     */
    @retrofit2.http.GET("/api/v1/game/pay/security_v2")
    Object getWithdrawInfo(@retrofit2.http.Header("AuthDog") String str, kotlin.coroutines.Continuation<? super GetWithdrawInfoResponse> continuation);

    @retrofit2.http.GET("/api/v1/game/marquee_banner")
    Object getMarqueeBanner(@retrofit2.http.Header("AuthDog") String str, kotlin.coroutines.Continuation<? super GetMarqueeBannerResponse> continuation);

    /**
     * The request body is turned into JSON or another format by whichever converter the Retrofit
     * instance was built with, as for every Body parameter here.
     */
    @retrofit2.http.POST("/api/v1/game/pay/order")
    Object submitPaymentOrder(@retrofit2.http.Header("AuthDog") String str, @retrofit2.http.Body SubmitPaymentOrderRequestBody submitPaymentOrderRequestBody, kotlin.coroutines.Continuation<? super SubmitPaymentOrderResponse> continuation);

    /**
     * No leading slash: like getGameList, getUsdtExchangeRate, transfer and getUserStatus, this
     * path is resolved relative to the base URL's path.
     */
    @retrofit2.http.GET("api/v1/game/parameter_config")
    Object getConfig(@retrofit2.http.Header("AuthDog") String str, kotlin.coroutines.Continuation<? super GetConfigResponse> continuation);

    /**
     * payment_type_code is sent as a query parameter, and Retrofit leaves it out of the URL
     * entirely when the String is null.
     */
    @retrofit2.http.GET("/api/v1/game/pay/deposit_channel_v4")
    Object getPaymentChannelList(@retrofit2.http.Header("AuthDog") String str, @retrofit2.http.Query("payment_type_code") String str2, kotlin.coroutines.Continuation<? super GetPaymentChannelListResponse> continuation);

    /**
     * Paged list: current, pageSize and tag_id are primitive ints and so are always sent, while
     * tp_code and the nullable Integer game_type are dropped from the query when null. The page
     * comes wrapped in GetPaginationDataResponse of Game.
     */
    @retrofit2.http.GET("api/v1/game/list_v1")
    Object getGameList(@retrofit2.http.Header("AuthDog") String str, @retrofit2.http.Query("current") int i, @retrofit2.http.Query("pageSize") int i2, @retrofit2.http.Query("tp_code") String str2, @retrofit2.http.Query("game_type") Integer num, @retrofit2.http.Query("tag_id") int i3, kotlin.coroutines.Continuation<? super GetPaginationDataResponse<Game>> continuation);

    /**
     * channel_id is a primitive int, so it is always sent; zero goes out as channel_id=0.
     */
    @retrofit2.http.GET("/api/v1/game/pay/channel_details")
    Object getChannelDetail(@retrofit2.http.Header("AuthDog") String str, @retrofit2.http.Query("channel_id") int i, kotlin.coroutines.Continuation<? super GetChannelDetailResponse> continuation);

    /**
     * POST with no Body parameter, so the request carries an empty body and only the AuthDog
     * header tells the server who is asking.
     */
    @retrofit2.http.POST("api/v1/game/pay/usdt_exchange_rate")
    Object getUsdtExchangeRate(@retrofit2.http.Header("AuthDog") String str, kotlin.coroutines.Continuation<? super GetUSDTExchangeRateResponse> continuation);

    @retrofit2.http.POST("/api/v1/game/pay/security")
    Object addWithdrawInfo(@retrofit2.http.Header("AuthDog") String str, @retrofit2.http.Body AddWithdrawInfoRequestBody addWithdrawInfoRequestBody, kotlin.coroutines.Continuation<? super AddWithdrawInfoResponse> continuation);

    @retrofit2.http.POST("/api/v1/game/huangiu")
    Object enterGame(@retrofit2.http.Header("AuthDog") String str, @retrofit2.http.Body EnterGameRequestBody enterGameRequestBody, kotlin.coroutines.Continuation<? super EnterGameResponse> continuation);

    @retrofit2.http.POST("api/v1/game/pay/transfer_v2")
    Object transfer(@retrofit2.http.Header("AuthDog") String str, @retrofit2.http.Body TransferRequestBody transferRequestBody, kotlin.coroutines.Continuation<? super TransferResponseV2> continuation);

    @retrofit2.http.GET("api/v1/game/user/status")
    Object getUserStatus(@retrofit2.http.Header("AuthDog") String str, kotlin.coroutines.Continuation<? super GetGameUserStatusResponse> continuation);

    @retrofit2.http.GET("/api/v1/game/pay/payment_type_list")
    Object getPaymentTypeList(@retrofit2.http.Header("AuthDog") String str, kotlin.coroutines.Continuation<? super GetPaymentTypeListResponse> continuation);

    @retrofit2.http.POST("/api/v1/game/pay/order_withdrawal")
    Object submitWithdrawalOrder(@retrofit2.http.Header("AuthDog") String str, @retrofit2.http.Body SubmitWithdrawalOrderRequestBody submitWithdrawalOrderRequestBody, kotlin.coroutines.Continuation<? super SubmitWithdrawalOrderResponse> continuation);

    /**
     * verifyPinCode is the only call carrying retrofit2.http.PATCH; the rest use retrofit2.http.GET or retrofit2.http.POST.
     */
    @retrofit2.http.PATCH("/api/v1/game/pay/pin")
    Object verifyPinCode(@retrofit2.http.Header("AuthDog") String str, @retrofit2.http.Body PinCodeRequestBody pinCodeRequestBody, kotlin.coroutines.Continuation<? super PinCodeResponse> continuation);

    @retrofit2.http.POST("/api/v1/game/company/order_deposit")
    Object submitCompanyOrder(@retrofit2.http.Header("AuthDog") String str, @retrofit2.http.Body SubmitCompanyOrderRequestBody submitCompanyOrderRequestBody, kotlin.coroutines.Continuation<? super SubmitCompanyOrderResponse> continuation);

    @retrofit2.http.GET("/api/v1/game/hall")
    Object getGameHall(@retrofit2.http.Header("AuthDog") String str, kotlin.coroutines.Continuation<? super GetGameHallResponse> continuation);

    @retrofit2.http.GET("/api/v1/game/balance/all")
    Object getGameBalance(@retrofit2.http.Header("AuthDog") String str, kotlin.coroutines.Continuation<? super GetGameBalanceResponse> continuation);
}
