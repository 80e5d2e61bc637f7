/*
 * Wraps single remote calls: each gets a service through accountService.apiService, sends the
 * token as a bearer value and runs the call. The favorite calls pass every failure, including one
 * raised by throwOnError, through mapException before rethrowing it, while fetchPage lets errors
 * propagate unchanged. isAvailable does not use the account service; it resolves RetrofitProvider
 * from Koin on each call and builds a fresh Retrofit for the given base URL.
 */
package app.remote

import app.model.AccessToken
import com.evtanex.nova.data.json.FeedbackRequestBody
import com.evtanex.nova.data.json.Response
import com.evtanex.nova.data.remote.AnnouncementResponse
import com.evtanex.nova.data.remote.AddFavoriteRequest
import java.io.IOException
import org.koin.java.KoinJavaComponent

object ApiRequests {
    val refererInterceptor = RefererInterceptor()

    suspend fun fetchPage(accountService: AccountService, token: AccessToken): AnnouncementResponse {
        val svc = accountService.apiService.fetchProfile()
        // The arguments 1 and 500 are fixed here, so callers cannot vary them.
        val resp = svc.getAnnouncements(token.bearerHeader(), 1, 500)
        resp.throwOnError()
        return resp
    }

    @Throws(IOException::class)
    suspend fun addFavorite(accountService: AccountService, token: AccessToken, id: String) {
        try {
            val svc = accountService.apiService.fetchService()
            val resp = svc.addFavoriteVideo(token.bearerHeader(), AddFavoriteRequest(id))
            resp.throwOnError()
        } catch (e: Throwable) {
            throw e.mapException()
        }
    }

    @Throws(IOException::class)
    suspend fun removeFavorite(accountService: AccountService, token: AccessToken, id: String) {
        try {
            val svc = accountService.apiService.fetchService()
            val resp = svc.removeFavoriteVideo(token.bearerHeader(), id)
            resp.throwOnError()
        } catch (e: Throwable) {
            throw e.mapException()
        }
    }

    suspend fun submitFeedback(accountService: AccountService, token: AccessToken, body: FeedbackRequestBody) {
        val svc = accountService.apiService.fetchConfig()
        svc.submitFeedback(token.bearerHeader(), body)
    }

    suspend fun isAvailable(baseUrl: String, curHost: String?, domainName: String?): Boolean {
        val retrofitProvider = KoinJavaComponent.inject<RetrofitProvider>(RetrofitProvider::class.java).value as RetrofitProvider
        val retrofit = retrofitProvider.createRetrofit(baseUrl)
        val svc = retrofit.create(SpeedCheckApi::class.java)
        // The Referer variant is chosen only when both curHost and domainName are non-null;
        // curHost itself is never sent.
        val str = if (curHost != null && domainName != null) {
            svc.checkSpeedWithReferer(domainName)
        } else {
            svc.checkSpeed()
        }
        // Only status 200 counts as available, so a 204 returns false, and a network exception
        // propagates instead of returning false.
        return str.code() == 200
    }

    fun AccessToken.bearerHeader(): String {
        // For token "abc" this yields "Bearer abc".
        val tokenStr = token
        return "Bearer $tokenStr"
    }
}
