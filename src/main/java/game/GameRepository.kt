/*
 * Wraps the account service calls for games, balance, payments and withdrawals, and turns their
 * response objects into the app-layer models. Every method first gets an access token from the
 * ApiClient, passes it with the service to a CoreUtils call, and casts the untyped result to the
 * expected response class. Refresh methods publish their mapped result into a state flow,
 * replacing the old value in one assignment. The other methods return their result or only log it.
 * Failures either reach the caller raw, pass through mapException first, or, for the marquee
 * banner only, are logged and swallowed.
 */
package game

import com.evtanex.nova.data.json.Response
import com.evtanex.nova.feature.game.data.json.AddWithdrawInfoResponse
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
import com.evtanex.nova.feature.game.data.json.PinCodeResponse
import com.evtanex.nova.feature.game.data.json.SubmitCompanyOrderResponse
import com.evtanex.nova.feature.game.data.json.SubmitPaymentOrderResponse
import com.evtanex.nova.feature.game.data.json.SubmitWithdrawalOrderResponse
import com.evtanex.nova.feature.game.data.json.TransferResponseV2
import domain.ApiClient
import domain.fetchAccessToken as requireAccessToken
import app.home.data.ChannelDetail
import app.home.data.CompanyOrder
import app.home.data.EnterGameInfo
import app.home.data.Game as Game2
import app.home.data.GameArgument
import app.home.data.GameBalance
import app.home.data.GameUserStatus
import app.home.data.MarqueeBanner
import app.home.data.PayUSDT
import app.home.data.PaymentChannel as PaymentChannel2
import app.home.data.PaymentMethod as PaymentMethod2
import app.home.data.PaymentType
import app.home.data.Data as ReceiptData
import entity.TransferResult
import app.home.data.USDTExchangeRate
import app.home.data.WithdrawInfo as WithdrawInfo2
import app.home.data.GetWithdrawInfo as WithdrawInfo3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import app.model.Pagination
import paging.PageCollector
import app.search.query.GameQuery
import app.remote.AccountService
import app.remote.mapException
import app.remote.throwOnError
import app.util2.CoreUtils

/**
 * The ApiClient is used only to obtain the access token; apiService is passed on unchanged to each
 * CoreUtils call.
 */
class GameRepository(private val apiService: AccountService, private val dispatcher: ApiClient) {

    /**
     * Each backing flow starts as null or an empty list and keeps its last value until a refresh
     * succeeds; a failed refresh leaves it unchanged.
     */
    private val _marqueeBanner = MutableStateFlow<MarqueeBanner?>(null)
    private val _gameBalance = MutableStateFlow<GameBalance?>(null)
    /**
     * Filled by refreshWithdrawInfo, not by getWithdrawLowerLimit, which returns its value without
     * storing it.
     */
    private val _withdrawLowerLimit = MutableStateFlow<WithdrawInfo3?>(null)
    private val _gameList = MutableStateFlow<List<Game2>>(emptyList())
    private val _gameUsdtRate = MutableStateFlow<USDTExchangeRate?>(null)
    private val _gameRecords = MutableStateFlow<List<Int>>(emptyList())
    private val _gameUserStatus = MutableStateFlow<GameUserStatus?>(null)
    private val _gameTypeList = MutableStateFlow<List<Int>>(emptyList())
    private val _paymentMethodList = MutableStateFlow<List<PaymentMethod2>>(emptyList())
    private val _gameUrlState = MutableStateFlow<EnterGameInfo?>(null)

    /**
     * Each getter returns the backing flow itself as a MutableStateFlow, so a caller that assigns
     * to value changes the state this repository holds.
     */
    val marqueeBannerFlow: MutableStateFlow<MarqueeBanner?> get() = _marqueeBanner
    val gameBalanceFlow: MutableStateFlow<GameBalance?> get() = _gameBalance
    val withdrawLowerLimitFlow: MutableStateFlow<WithdrawInfo3?> get() = _withdrawLowerLimit
    val gameListFlow: MutableStateFlow<List<Game2>> get() = _gameList
    val usdtRateFlow: MutableStateFlow<USDTExchangeRate?> get() = _gameUsdtRate
    val gameRecordsFlow: MutableStateFlow<List<Int>> get() = _gameRecords
    val gameUserStatusFlow: MutableStateFlow<GameUserStatus?> get() = _gameUserStatus
    val gameTypeListFlow: MutableStateFlow<List<Int>> get() = _gameTypeList
    val paymentMethodListFlow: MutableStateFlow<List<PaymentMethod2>> get() = _paymentMethodList
    val gameUrlFlow: MutableStateFlow<EnterGameInfo?> get() = _gameUrlState


    /**
     * Sends a fixed 1 as the last argument, and the cast response is only logged. Errors,
     * including a failed cast, reach the caller without mapException.
     */
    suspend fun addWithdrawInfo(bankTpCode: String, bankBranch: String, userName: String, bankAccount: String) {
        val token = dispatcher.requireAccessToken()

        val res = CoreUtils.addWithdrawInfo(
            apiService, token, bankTpCode, bankBranch, userName, bankAccount, 1
        )
        res as AddWithdrawInfoResponse
        logger.debug("${res}")
    }

    /**
     * Null fields become empty strings; when data is null, all four receipt fields are empty
     * rather than the detail being null.
     */
    suspend fun getChannelDetail(paymentLinkId: Int): ChannelDetail {
        val token = dispatcher.requireAccessToken()

        val res = CoreUtils.getRecordById(apiService, token, paymentLinkId)
        res as GetChannelDetailResponse
        return ChannelDetail(
            code = res.code ?: "",
            data = ReceiptData(
                branchName = res.data?.branchName ?: "",
                receiptAccount = res.data?.receiptAccount ?: "",
                receiptBank =  res.data?.receiptBank ?: "",
                receiptName =  res.data?.receiptName ?: "",
            )
        )
    }

    /**
     * Only the page items are mapped; current, total and pageSize are copied unchanged. Defaults,
     * for example: a null direction gives orientation 2, and isUnderMaintain 1 gives true while 0
     * or null gives false. Unlike gameId, name uses toString, which turns a null into the text
     * "null" rather than an empty string.
     */
    suspend fun getGameList(query: GameQuery): Pagination<Game2> {
        val token = dispatcher.requireAccessToken()
        val res = CoreUtils.getPaginationData(
            apiService, token, query.page, query.pageSize, query.tpCode, query.gameType, query.tagId
        )
        res as Pagination<Game>
        return Pagination(res.current, res.total, res.pageSize, res.items.map {
            Game2(
                gameId = it.gameId ?: "",
                name = it.name.toString(),
                gameType = it.gameType,
                hotOrderIndex = it.hotOrderIndex,
                id = it.id,
                absoluteImgUrl = it.imgUrl,
                orderIndex = it.orderIndex,
                tagId = it.tagId,
                tagName = it.tagName,
                tpCode = it.tpCode,
                orientation = it.direction ?: 2,
                isUnderMaintain = it.isUnderMaintain == 1
            )
        })
    }

    /**
     * Parses the configured limit as a Float, for example "100.5" gives 100.5f, while a missing or
     * non-numeric value such as "abc" gives null.
     */
    suspend fun getWithdrawLowerLimit(): Float? {
        val token = dispatcher.requireAccessToken()

        val res = CoreUtils.getBalance(apiService, token)
        res as GetConfigResponse
        return res.withdrawLowerLimit?.let { str ->
            str.toFloatOrNull()
        }
    }


    /**
     * PageCollector is handed getGameList as its per-page fetch. The collected games are published
     * in a single assignment, so collectors never see a partial list, and an exception during
     * collection leaves the previous list in place.
     */
    suspend fun refreshGameList() {
        val list = ArrayList<Game2>()
        val getData = PageCollector { query: GameQuery -> getGameList(query) }
        list.addAll(getData.collectAll())
        _gameList.value = list
    }


    /**
     * Publishes the order id and URLs for the entered game. Any failure, including the token fetch
     * or the cast, is rethrown as the result of mapException, and gameUrlFlow keeps its old value.
     */
    suspend fun enterGame(gameArgument: GameArgument) {
        try {
            val token = dispatcher.requireAccessToken()
            val data = CoreUtils.enterGame(apiService, token, gameArgument)
            data as EnterGameResponse
            _gameUrlState.value = EnterGameInfo(data.order_id, data.urls)
        } catch (e: Throwable) {
            throw e.mapException()
        }
    }

    /**
     * throwOnError checks the generic Response before the cast to GetGameBalanceResponse, so an
     * error reply is raised as such rather than mapped as a balance.
     */
    suspend fun refreshBalance() {
        try {
            val token = dispatcher.requireAccessToken()
            val res = CoreUtils.getUserInfo(apiService, token)
            (res as Response).throwOnError()
            _gameBalance.value = mapGameBalance(res as GetGameBalanceResponse)
        } catch (e: Throwable) {
            throw e.mapException()
        }
    }

    /**
     * Each game type entry is converted with toInt; a null list publishes an empty list.
     */
    suspend fun refreshGameTypes() {
        val token = dispatcher.requireAccessToken()
        val profile = CoreUtils.getAccountInfo(apiService, token)
        profile as GetGameHallResponse
        _gameTypeList.value = profile.gameType?.map { it.toInt() } ?: emptyList()
    }

    /**
     * Missing fields default to false, false and an empty uid, so a null response field is
     * indistinguishable from a real false.
     */
    suspend fun refreshUserStatus() {
        val token = dispatcher.requireAccessToken()
        val data = CoreUtils.getGameList(apiService, token)
        data as GetGameUserStatusResponse
        _gameUserStatus.value = GameUserStatus(
            isExist = data.isExist ?: false,
            enable = data.status ?: false,
            uid = data.uid ?: ""
        )
    }

    /**
     * This is the only refresh that swallows failures: the error is printed and logged, the
     * previous banner stays, and the caller never sees an exception.
     */
    suspend fun refreshMarqueeBanner() {
        try {
            val token = dispatcher.requireAccessToken()
            val data = CoreUtils.getProfile(apiService, token)
            _marqueeBanner.value = mapMarqueeBanner(
                data as GetMarqueeBannerResponse
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            logger.error("刷新跑馬燈廣告失敗(${e.localizedMessage})")
        }
    }

    /**
     * Label example: any label containing "1" becomes "优惠", any other non-empty label becomes
     * "热门", and a null or empty one stays empty. The type is matched on the lower-cased code, so
     * "AliPay" maps to PaymentType.AliPay, and a null or unlisted code gives Unknown.
     */
    suspend fun refreshPaymentMethods() {
        val token = dispatcher.requireAccessToken()
        val data = CoreUtils.getPaymentMethodList(apiService, token)
        data as Iterable<PaymentMethod>
        val methods = data.map {
            PaymentMethod2(
                code = it.code ?: "",
                icon = it.icon ?: "",
                id = it.id ?: 0,
                label = it.label.orEmpty().let { label ->
                    if (label.isNotEmpty()) if (label.contains("1")) "优惠" else "热门" else ""
                },
                channels = listOf(),
                name = it.name ?: "",
                special = it.special == 1,
                type = when (it.code?.lowercase()) {
                    "alipay" -> PaymentType.AliPay
                    "debit" -> PaymentType.Debit
                    "unionpay" -> PaymentType.UnionPay
                    "wechat" -> PaymentType.Wechat
                    "selfdebit" -> PaymentType.SelfDebit
                    "selfusdt" -> PaymentType.SelfUSDT
                    "808" -> PaymentType.EightZeroEight
                    else -> PaymentType.Unknown
                },
            )
        }.filter {
            // Special methods of an unrecognised type are not offered
            !(it.type == PaymentType.Unknown && it.special)
        }
        // Issues one channel request per remaining method, one after another, off the caller's
        // thread. If any request or cast throws, the whole refresh fails and the published list is
        // unchanged.
        val channelLists = withContext(Dispatchers.IO) {
            methods.map { method ->
                CoreUtils.getPaymentChannels(apiService, token, method.id) as List<PaymentChannel>
            }
        }
        // Channels are assigned by code, not by which request returned them. A method gets every
        // channel whose paymentTypeCode equals its code ignoring case; for example, a channel
        // coded "ALIPAY" joins the "alipay" method. A channel with a null code matches no method.
        val list = channelLists.flatMap { it.toList() }
        val listWithChannel = methods.map {
            it.copy(channels = list.filter { channel ->
                channel.paymentTypeCode.equals(it.code, ignoreCase = true)
            }.map { paymentChannel ->
                PaymentChannel2(
                    amountType = paymentChannel.amountType,
                    id = paymentChannel.id,
                    maxAmount = paymentChannel.maxAmount,
                    minAmount = paymentChannel.minAmount,
                    name = paymentChannel.name,
                    orderIndex = paymentChannel.orderIndex,
                    specificAmounts = paymentChannel.specificAmounts ?: emptyList(),
                    discountRatio = paymentChannel.discountRatio ?: "",
                    isRecommend = paymentChannel.isRecommend,
                    paymentTypeCode = paymentChannel.paymentTypeCode ?: "",
                )
            })
        }
        // Methods left without any matching channel are dropped, so only payable methods are
        // published.
        _paymentMethodList.value = listWithChannel.filter {
            it.channels.isNotEmpty()
        }
    }

    /**
     * Missing fields default to an empty string and 0f, so a price of 0 may mean the field was
     * absent.
     */
    suspend fun refreshUsdtRate() {
        val token = dispatcher.requireAccessToken()
        val data = CoreUtils.getWalletInfo(apiService, token)
        data as GetUSDTExchangeRateResponse
        _gameUsdtRate.value = USDTExchangeRate(
            code = data.code ?: "",
            data = PayUSDT(bizTime = data.data?.bizTime ?: "", buyPrice = data.data?.buyPrice ?: 0f, sellPrice = data.data?.sellPrice ?: 0f)
        )
    }


    /**
     * Every withdrawal account entry is copied field by field. paymentPin passes through as is,
     * and null points become 0f. The result lands in withdrawLowerLimitFlow.
     */
    suspend fun refreshWithdrawInfo() {
        val token = dispatcher.requireAccessToken()
        val data = CoreUtils.getTransactionHistory(apiService, token)
        data as GetWithdrawInfoResponse
        val withdrawLowerLimitData = WithdrawInfo3(
            data = data.data.map {
                WithdrawInfo2(
                    account = it.account,
                    bankName = it.bankName,
                    branchName = it.branchName,
                    legalName = it.legalName,
                    remittanceType = it.remittanceType
                )
            },
            paymentPin = data.paymentPin,
            points = data.points ?: 0f
        )
        _withdrawLowerLimit.value = withdrawLowerLimitData
    }

    /**
     * Success is signalled only by returning normally; the response is just logged, and failures
     * are rethrown through mapException.
     */
    suspend fun verifyPinCode(pin: String) {
        try {
            val token = dispatcher.requireAccessToken()

            val res = CoreUtils.verifyPinCode(apiService, token, pin)
            res as PinCodeResponse
            logger.debug("${res}")
        } catch (e: Throwable) {
            throw e.mapException()
        }
    }

    /**
     * CoreUtils takes channelId before apiService here. A null code or data becomes an empty
     * string, and errors are not mapped.
     */
    suspend fun submitCompanyOrder(
        id: String,
        channelId: Int,
        amount: String,
    ): CompanyOrder {
        val token = dispatcher.requireAccessToken()
        val res = CoreUtils.submitCompanyOrder(
            channelId,
            apiService,
            token,
            id,
            amount
        )
        res as SubmitCompanyOrderResponse
        return CompanyOrder(code = res.code ?: "", data = res.data ?: "")
    }

    /**
     * Returns the payment link from the response unchanged; errors are not passed through
     * mapException.
     */
    suspend fun submitPaymentOrder(
        id: String,
        channelId: Int,
        amount: String,
    ): String {
        val token = dispatcher.requireAccessToken()
        val res = CoreUtils.submitPaymentOrder(
            channelId,
            apiService,
            token,
            id,
            amount
        )
        res as SubmitPaymentOrderResponse
        return res.paymentLink
    }

    /**
     * Sends a fixed 1 as the first argument and only logs the response; failures are rethrown
     * through mapException.
     */
    suspend fun submitWithdrawalOrder(id: String, price: String) {
        try {
            val token = dispatcher.requireAccessToken()
            val res = CoreUtils.submitWithdrawalOrder(
                1,
                apiService,
                token,
                id,
                price
            )
            res as SubmitWithdrawalOrderResponse
            logger.debug("${res}")
        } catch (e: Throwable) {
            throw e.mapException()
        }
    }

    /**
     * throwOnError runs on the generic Response before the cast to TransferResponseV2. A missing
     * status becomes 1, so a null status yields TransferResult(1).
     */
    suspend fun transferBalance(amount: String): TransferResult {
        try {
            val token = dispatcher.requireAccessToken()
            val res = CoreUtils.transferFunds(apiService, token, amount)
            (res as Response).throwOnError()
            res as TransferResponseV2
            return TransferResult(res.status ?: 1)
        } catch (e: Throwable) {
            throw e.mapException()
        }
    }
}
