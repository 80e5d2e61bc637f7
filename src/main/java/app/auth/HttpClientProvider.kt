/*
 * Builds a new OkHttp client whose only customisation is the referer network interceptor from
 * ApiRequests, and each invoke returns a fresh client.
 */
package app.auth

import app.remote.ApiRequests
import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient

class HttpClientProvider(arity: Int) : Lambda<OkHttpClient>(arity), () -> OkHttpClient {

    override fun invoke(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.addNetworkInterceptor(ApiRequests.refererInterceptor)
        return builder.build()
    }

    companion object {
        @JvmField
        val INSTANCE = HttpClientProvider(0)
    }
}
