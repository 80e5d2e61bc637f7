package common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The error object of every Response. The DTOs of com.evtanex.nova.data.json import it under this
 * name. code and message are read by throwOnError; startTime and endTime only for code 16888.
 */
@Keep
data class AmountLeadingContent(
    @SerializedName("code") val code: Int?,
    @SerializedName("message") val message: String?,
    @SerializedName("start_time") val startTime: String?,
    @SerializedName("end_time") val endTime: String?,
)
