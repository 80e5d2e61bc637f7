/*
 * Wraps each game endpoint in a suspend function that takes the account service and an access
 * token. Each function builds a GameApi for the host the service resolves at call time, attaches
 * the token as a header, and assembles any request body from plain arguments. Most functions
 * return the raw response. Only the game list checks it for an error and converts it to a
 * Pagination, and the two payment lists unwrap their data into a list.
 */
package app.util2

import app.api.toPagination
import app.home.data.GameArgument
import app.model.AccessToken
import app.model.Pagination
import app.remote.AccountService
import app.remote.ApiRequests
import app.remote.throwOnError
import com.evtanex.nova.feature.game.data.json.AddWithdrawInfoRequestBody
import com.evtanex.nova.feature.game.data.json.AddWithdrawInfoResponse
import com.evtanex.nova.feature.game.data.json.EnterGameRequestBody
import com.evtanex.nova.feature.game.data.json.EnterGameResponse
import com.evtanex.nova.feature.game.data.json.Game
import com.evtanex.nova.feature.game.data.json.GetChannelDetailResponse
import com.evtanex.nova.feature.game.data.json.GetConfigResponse
import com.evtanex.nova.feature.game.data.json.GetGameBalanceResponse
import com.evtanex.nova.feature.game.data.json.GetGameHallResponse
import com.evtanex.nova.feature.game.data.json.GetGameUserStatusResponse
import com.evtanex.nova.feature.game.data.json.GetMarqueeBannerResponse
import com.evtanex.nova.feature.game.data.json.GetUSDTExchangeRateResponse
import com.evtanex.nova.feature.game.data.json.GetWithdrawInfoResponse
import com.evtanex.nova.feature.game.data.json.PaymentChannel
import com.evtanex.nova.feature.game.data.json.PaymentMethod
import com.evtanex.nova.feature.game.data.json.PinCodeRequestBody
import com.evtanex.nova.feature.game.data.json.PinCodeResponse
import com.evtanex.nova.feature.game.data.json.SubmitCompanyOrderRequestBody
import com.evtanex.nova.feature.game.data.json.SubmitCompanyOrderResponse
import com.evtanex.nova.feature.game.data.json.SubmitPaymentOrderRequestBody
import com.evtanex.nova.feature.game.data.json.SubmitPaymentOrderResponse
import com.evtanex.nova.feature.game.data.json.SubmitWithdrawalOrderRequestBody
import com.evtanex.nova.feature.game.data.json.SubmitWithdrawalOrderResponse
import com.evtanex.nova.feature.game.data.json.TransferRequestBody
import com.evtanex.nova.feature.game.data.json.TransferResponseV2
import game.GameApi

/**
 * The game calls of GameRepository: each builds GameApi on the current host and sends the token
 * under AuthDog.
 */
object CoreUtils {

    /**
     * Asks the service's container for a Retrofit on the host resolved at this call, so a host
     * switch reaches the next request.
     */
    private suspend fun AccountService.gameApi(): GameApi =
        apiService.container.createRetrofit(apiService.resolveHost()).create(GameApi::class.java)

    /**
     * bearerHeader is an extension declared inside ApiRequests, so with(ApiRequests) brings it
     * into scope for this token.
     */
    private fun AccessToken.header() = with(ApiRequests) { bearerHeader() }

    /**
     * The body takes its fields in this order: tp code, branch, holder name, account, remittance
     * type. The four strings share one type, so the compiler would not catch a swap.
     */
    suspend fun addWithdrawInfo(
        apiService: AccountService,
        token: AccessToken,
        bankTpCode: String,
        bankBranch: String,
        userName: String,
        bankAccount: String,
        remittanceType: Int,
    ): AddWithdrawInfoResponse = apiService.gameApi().addWithdrawInfo(
        token.header(),
        AddWithdrawInfoRequestBody(bankTpCode, bankBranch, userName, bankAccount, remittanceType),
    )

    /**
     * Fetches the channel detail for channelId and returns it unchanged.
     */
    suspend fun getRecordById(apiService: AccountService, token: AccessToken, channelId: Int): GetChannelDetailResponse =
        apiService.gameApi().getChannelDetail(token.header(), channelId)

    suspend fun getPaginationData(
        apiService: AccountService,
        token: AccessToken,
        page: Int,
        pageSize: Int,
        tpCode: String,
        gameType: Int?,
        tagId: Int,
    ): Pagination<Game> {
        // page, pageSize, tpCode and tagId go to the endpoint as given. A null gameType is passed
        // through as null.
        val response = apiService.gameApi().getGameList(token.header(), page, pageSize, tpCode, gameType, tagId)
        // The error check runs before the conversion, so toPagination only sees a reply that
        // passed it.
        response.throwOnError()
        return response.toPagination()
    }

    /**
     * Returns the getConfig response unchanged. Here, and in the other single-call readers below,
     * any error in the body is left for the caller to handle.
     */
    suspend fun getBalance(apiService: AccountService, token: AccessToken): GetConfigResponse =
        apiService.gameApi().getConfig(token.header())

    /**
     * The request sends the argument's id as its packedValue, together with its tp code and type.
     */
    suspend fun enterGame(apiService: AccountService, token: AccessToken, gameArgument: GameArgument): EnterGameResponse =
        apiService.gameApi().enterGame(
            token.header(),
            EnterGameRequestBody(gameArgument.id.packedValue, gameArgument.tpCode, gameArgument.type),
        )

    /**
     * Returns the getGameBalance response as is.
     */
    suspend fun getUserInfo(apiService: AccountService, token: AccessToken): GetGameBalanceResponse =
        apiService.gameApi().getGameBalance(token.header())

    /**
     * Returns the getGameHall response as is.
     */
    suspend fun getAccountInfo(apiService: AccountService, token: AccessToken): GetGameHallResponse =
        apiService.gameApi().getGameHall(token.header())

    /**
     * Returns the getUserStatus response as is.
     */
    suspend fun getGameList(apiService: AccountService, token: AccessToken): GetGameUserStatusResponse =
        apiService.gameApi().getUserStatus(token.header())

    /**
     * Returns the getMarqueeBanner response as is.
     */
    suspend fun getProfile(apiService: AccountService, token: AccessToken): GetMarqueeBannerResponse =
        apiService.gameApi().getMarqueeBanner(token.header())

    /**
     * A null data field becomes an empty list, and the response's other fields are dropped.
     * Callers therefore see only the methods.
     */
    suspend fun getPaymentMethodList(apiService: AccountService, token: AccessToken): List<PaymentMethod> =
        apiService.gameApi().getPaymentTypeList(token.header()).data.orEmpty()

    /**
     * The type id goes out as its decimal string, for example 12 becomes "12". Null data yields an
     * empty list.
     */
    suspend fun getPaymentChannels(apiService: AccountService, token: AccessToken, paymentTypeId: Int): List<PaymentChannel> =
        apiService.gameApi().getPaymentChannelList(token.header(), paymentTypeId.toString()).data.orEmpty()

    /**
     * Returns the getUsdtExchangeRate response as is.
     */
    suspend fun getWalletInfo(apiService: AccountService, token: AccessToken): GetUSDTExchangeRateResponse =
        apiService.gameApi().getUsdtExchangeRate(token.header())

    /**
     * Returns the getWithdrawInfo response as is.
     */
    suspend fun getTransactionHistory(apiService: AccountService, token: AccessToken): GetWithdrawInfoResponse =
        apiService.gameApi().getWithdrawInfo(token.header())

    /**
     * The pin is wrapped in a PinCodeRequestBody exactly as entered.
     */
    suspend fun verifyPinCode(apiService: AccountService, token: AccessToken, pin: String): PinCodeResponse =
        apiService.gameApi().verifyPinCode(token.header(), PinCodeRequestBody(pin))

    /**
     * Amounts stay strings from the caller to the body, so nothing is parsed or rounded here.
     * channelId comes before the service and token in this signature.
     */
    suspend fun submitCompanyOrder(
        channelId: Int,
        apiService: AccountService,
        token: AccessToken,
        amount: String,
        remark: String,
    ): SubmitCompanyOrderResponse = apiService.gameApi().submitCompanyOrder(
        token.header(),
        SubmitCompanyOrderRequestBody(channelId, amount, remark),
    )

    /**
     * Same argument order and body layout as submitCompanyOrder, sent to the payment order
     * endpoint instead.
     */
    suspend fun submitPaymentOrder(
        channelId: Int,
        apiService: AccountService,
        token: AccessToken,
        amount: String,
        remark: String,
    ): SubmitPaymentOrderResponse = apiService.gameApi().submitPaymentOrder(
        token.header(),
        SubmitPaymentOrderRequestBody(channelId, amount, remark),
    )

    /**
     * remittanceType leads both the arguments and the body, followed by the account and amount
     * strings.
     */
    suspend fun submitWithdrawalOrder(
        remittanceType: Int,
        apiService: AccountService,
        token: AccessToken,
        account: String,
        amount: String,
    ): SubmitWithdrawalOrderResponse = apiService.gameApi().submitWithdrawalOrder(
        token.header(),
        SubmitWithdrawalOrderRequestBody(remittanceType, account, amount),
    )

    /**
     * Only the amount string is sent in the body, alongside the token header.
     */
    suspend fun transferFunds(apiService: AccountService, token: AccessToken, amount: String): TransferResponseV2 =
        apiService.gameApi().transfer(token.header(), TransferRequestBody(amount))
}
