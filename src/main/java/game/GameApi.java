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

/**
 * Every call suspends. The trailing continuation receives the response, and the Object return
 * holds either that response or the suspension marker. The first argument goes under the name
 * AuthDog on every call.
 */
public interface GameApi {
    /**
     * Reading uses security_v2, while addWithdrawInfo writes to security, so the two paths change
     * independently.
     */
    @aj.f_2("/api/v1/game/pay/security_v2")
    Object getWithdrawInfo(@aj.i_2("AuthDog") String str, qd.d_2<? super GetWithdrawInfoResponse> continuation);

    @aj.f_2("/api/v1/game/marquee_banner")
    Object getMarqueeBanner(@aj.i_2("AuthDog") String str, qd.d_2<? super GetMarqueeBannerResponse> continuation);

    @aj.o_2("/api/v1/game/pay/order")
    Object submitPaymentOrder(@aj.i_2("AuthDog") String str, @aj.a SubmitPaymentOrderRequestBody submitPaymentOrderRequestBody, qd.d_2<? super SubmitPaymentOrderResponse> continuation);

    /**
     * Some paths lack the leading slash. Keep each form as it stands, since the two forms can
     * resolve differently against the base address.
     */
    @aj.f_2("api/v1/game/parameter_config")
    Object getConfig(@aj.i_2("AuthDog") String str, qd.d_2<? super GetConfigResponse> continuation);

    @aj.f_2("/api/v1/game/pay/deposit_channel_v4")
    Object getPaymentChannelList(@aj.i_2("AuthDog") String str, @aj.t_2("payment_type_code") String str2, qd.d_2<? super GetPaymentChannelListResponse> continuation);

    /**
     * game_type is a nullable Integer, unlike tag_id, and current and pageSize set the page
     * requested.
     */
    @aj.f_2("api/v1/game/list_v1")
    Object getGameList(@aj.i_2("AuthDog") String str, @aj.t_2("current") int i, @aj.t_2("pageSize") int i2, @aj.t_2("tp_code") String str2, @aj.t_2("game_type") Integer num, @aj.t_2("tag_id") int i3, qd.d_2<? super GetPaginationDataResponse<Game>> continuation);

    @aj.f_2("/api/v1/game/pay/channel_details")
    Object getChannelDetail(@aj.i_2("AuthDog") String str, @aj.t_2("channel_id") int i, qd.d_2<? super GetChannelDetailResponse> continuation);

    @aj.o_2("api/v1/game/pay/usdt_exchange_rate")
    Object getUsdtExchangeRate(@aj.i_2("AuthDog") String str, qd.d_2<? super GetUSDTExchangeRateResponse> continuation);

    @aj.o_2("/api/v1/game/pay/security")
    Object addWithdrawInfo(@aj.i_2("AuthDog") String str, @aj.a AddWithdrawInfoRequestBody addWithdrawInfoRequestBody, qd.d_2<? super AddWithdrawInfoResponse> continuation);

    @aj.o_2("/api/v1/game/huangiu")
    Object enterGame(@aj.i_2("AuthDog") String str, @aj.a EnterGameRequestBody enterGameRequestBody, qd.d_2<? super EnterGameResponse> continuation);

    /**
     * transfer uses the _v2 path and parses into TransferResponseV2, so keep the two matched.
     */
    @aj.o_2("api/v1/game/pay/transfer_v2")
    Object transfer(@aj.i_2("AuthDog") String str, @aj.a TransferRequestBody transferRequestBody, qd.d_2<? super TransferResponseV2> continuation);

    @aj.f_2("api/v1/game/user/status")
    Object getUserStatus(@aj.i_2("AuthDog") String str, qd.d_2<? super GetGameUserStatusResponse> continuation);

    @aj.f_2("/api/v1/game/pay/payment_type_list")
    Object getPaymentTypeList(@aj.i_2("AuthDog") String str, qd.d_2<? super GetPaymentTypeListResponse> continuation);

    @aj.o_2("/api/v1/game/pay/order_withdrawal")
    Object submitWithdrawalOrder(@aj.i_2("AuthDog") String str, @aj.a SubmitWithdrawalOrderRequestBody submitWithdrawalOrderRequestBody, qd.d_2<? super SubmitWithdrawalOrderResponse> continuation);

    /**
     * verifyPinCode is the only call carrying aj.n_2; the rest use aj.f_2 or aj.o_2.
     */
    @aj.n_2("/api/v1/game/pay/pin")
    Object verifyPinCode(@aj.i_2("AuthDog") String str, @aj.a PinCodeRequestBody pinCodeRequestBody, qd.d_2<? super PinCodeResponse> continuation);

    @aj.o_2("/api/v1/game/company/order_deposit")
    Object submitCompanyOrder(@aj.i_2("AuthDog") String str, @aj.a SubmitCompanyOrderRequestBody submitCompanyOrderRequestBody, qd.d_2<? super SubmitCompanyOrderResponse> continuation);

    @aj.f_2("/api/v1/game/hall")
    Object getGameHall(@aj.i_2("AuthDog") String str, qd.d_2<? super GetGameHallResponse> continuation);

    @aj.f_2("/api/v1/game/balance/all")
    Object getGameBalance(@aj.i_2("AuthDog") String str, qd.d_2<? super GetGameBalanceResponse> continuation);
}
