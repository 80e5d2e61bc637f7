/*
 * Gson model of the USDT rate reply: a code and one nested rate.
 */
package com.evtanex.nova.feature.game.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The USDT prices (POST api/v1/game/pay/usdt_exchange_rate).
 */
@Keep
data class GetUSDTExchangeRateResponse(
    @SerializedName("code") val code: String?,
    @SerializedName("data") val data: Rate?,
) {
    /**
     * Buy and sell prices as Floats, with bizTime as the server's time string.
     */
    @Keep
    data class Rate(
        @SerializedName("biz_time") val bizTime: String?,
        @SerializedName("buy_price") val buyPrice: Float?,
        @SerializedName("sell_price") val sellPrice: Float?,
    )
}
