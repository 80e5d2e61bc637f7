/*
 * Sets a fixed PKM-FEATURE header on each request, replacing any earlier value, logs it with the
 * thread name, and forwards the rewritten request.
 */
package app.remote

import okhttp3.Interceptor
import okhttp3.Response

class FeatureHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val request = original.newBuilder().apply {
            // 在这里修改请求头
            header("PKM-FEATURE", "BYCDNSDK")
        }.build()

        featureHeaderLogger.debug("${request.header("PKM-FEATURE")}, ${Thread.currentThread().name}")

        return chain.proceed(request)
    }
}
