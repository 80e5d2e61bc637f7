/*
 * OkHttp interceptor that sets a fixed Referer on every request passing through it, replacing any
 * Referer already present, before handing the request down the chain.
 */
package app.remote

import okhttp3.Interceptor
import okhttp3.Response

class RefererInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Referer", "https://portal.example")
            .build()
        return chain.proceed(request)
    }
}
