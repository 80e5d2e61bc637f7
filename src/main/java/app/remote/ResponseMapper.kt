/*
 * Turns API payloads and caught failures into the app's own model types and exceptions.
 * throwOnError checks the error block of a decoded Response and throws an exception chosen by its
 * code. mapException rewrites a caught Throwable and reads the JSON error body of HTTP 400
 * responses. toAuthToken and toPageResult convert sign-in and paged payloads, failing with
 * IllegalStateException when a required field is null.
 */
package app.remote

import app.model.AccessToken
import app.model.AccountDisabledException
import app.model.ApiErrorException
import app.model.ApiException
import app.model.CodedException
import app.model.Pagination
import app.model.ServerException
import app.model.ValidationException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evtanex.nova.core.logging.NovaLogger
import com.evtanex.nova.data.json.ErrorResponse
import com.evtanex.nova.data.json.GetPaginationDataResponse
import com.evtanex.nova.data.json.Response
import com.evtanex.nova.data.json.SignInResponse
import java.net.UnknownHostException
import org.joda.time.DateTime
import org.joda.time.Instant
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import retrofit2.HttpException

/**
 * The trailing Z needs a numeric zone offset, such as +0800, right after the seconds.
 */
private val dateTimeFormatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")

/**
 * Returns normally only when error is null; any error block, whatever its code, ends in a throw.
 */
fun Response.throwOnError() {
    error?.let { error ->
        when (error.code) {
            16888 -> {
                val message = "${error.message}"
                error.startTime?.let {
                    try {
                        DateTime.parse(it, dateTimeFormatter)
                    } catch (_: Throwable) {
                    }
                }
                // An endTime that fails to parse becomes null instead of an exception, so the
                // thrown ApiErrorException then carries no end time.
                val endTime = error.endTime?.let {
                    try {
                        DateTime.parse(it, dateTimeFormatter)
                    } catch (_: Throwable) {
                        null
                    }
                }
                throw ApiErrorException(endTime?.toLocalDateTime(), message)
            }

            // Code 0 means a validation failure and carries the server message; 9996 throws
            // AccountDisabledException with no message.
            0 -> throw ValidationException("${error.message}")
            9996 -> throw AccountDisabledException()
            // A null code is reported as -1.
            null -> throw ApiException(-1, "${error.message}")
            else -> throw ApiException(error.code ?: -1, "${error.message}")
        }
    }
}

/**
 * Returns the receiver itself unless a case below applies: HTTP 401, HTTP 400, or ApiException
 * code 4005.
 */
fun Throwable.mapException(): Throwable {
    val error = this
    return when (error) {
        is HttpException -> {
            when (error.code()) {
                // A 401 becomes a ServerException built from the original HttpException.
                401 -> ServerException(error)

                // 400 Bad Request.
                400 -> {
                    // Reading the error body consumes it, so nothing after this can read it again.
                    val json = error.response()?.errorBody()?.string()

                    if (json != null) {
                        val errorResponse: ErrorResponse? =
                            try {
                                // Malformed JSON gives null here, which leads to code 400 with the
                                // generic message.
                                Gson().fromJson<ErrorResponse>(
                                    json,
                                    object : TypeToken<ErrorResponse>() {}.type
                                )
                            } catch (_: Exception) {
                                null
                            }

                        // Each field falls back on its own: a body with code 1001 but no message
                        // gives ApiException(1001, "400 Bad Request").
                        ApiException(
                            errorResponse?.error?.code ?: 400,
                            errorResponse?.error?.message ?: "400 Bad Request"
                        )
                    } else {
                        ApiException(400, "400 Bad Request")
                    }
                }
                else -> error
            }
        }

        is UnknownHostException -> error

        is ApiException -> {
            when (error.code) {
                // ApiException code 4005 is wrapped in a CodedException with code 0; other codes
                // pass through unchanged.
                4005 -> CodedException(0, error)
                else -> error
            }
        }

        else -> error
    }
}

/**
 * Throws IllegalStateException when expiresAt or accessToken is null.
 */
public fun SignInResponse.toAuthToken(): AccessToken {
    val tokenExpiresAt = checkNotNull(expiresAt) { "expiresAt is null" }.toLong()
    // expiresAt is in seconds
    val instant = Instant(Math.multiplyExact(1000L, tokenExpiresAt))
    logger.trace("Token will expiresAt => ${instant}")
    return AccessToken(
        token = checkNotNull(accessToken) { "accessToken is null" },
        expiredAt = instant
    )
}

/**
 * current, pageSize and total must all be present, or IllegalStateException names the missing one.
 * A null data list becomes an empty list.
 */
fun <T> GetPaginationDataResponse<T>.toPageResult(): Pagination<T> {
    return Pagination(
        current = pageResult?.current?.toInt() ?: throw IllegalStateException("current is null"),
        pageSize = pageResult?.pageSize?.toInt() ?: throw IllegalStateException("pageSize is null"),
        total = pageResult?.total?.toLong() ?: throw IllegalStateException("total is null"),
        data = data.orEmpty()
    )
}
