/*
 * OkHttp interceptor that puts a fixed User-Agent and the client IP on every outgoing request. The
 * IP goes into both X-Forwarded-For and a client-real-ip header. It logs the resulting headers
 * with the current thread name, then passes the rewritten request down the chain.
 */
package app.remote

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ClientHeaderInterceptor(
    val userAgent: String,
    val clientIp: String,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()

        //support forward
        val xForwardedForHeader = original.header("X-Forwarded-For")
        // A non-empty X-Forwarded-For keeps its existing chain with the client IP put in front:
        // clientIp A and header B give "A, B". A missing or empty header becomes just A.
        val xForwardedFor = if (xForwardedForHeader != null && xForwardedForHeader.isNotEmpty())
            "$clientIp, $xForwardedForHeader"
        else {
            clientIp
        }

        //support proxy
        val clientIpHeader = "client-real-ip"

        // header() replaces any existing value instead of adding another, so values set earlier in
        // the chain are overwritten.
        val request: Request = original.newBuilder().apply {
            // Request customization: 在这里修改请求头
            header("User-Agent", userAgent)
            header("X-Forwarded-For", xForwardedFor)
            header(clientIpHeader, clientIp)
        }.build()

        userAgentLogger.debug(
            "${request.header("User-Agent")}, X-Forwarded-For=${request.header("X-Forwarded-For")}, client-real-ip=${
                request.header(
                    clientIpHeader
                )
            }, currentThreadName=${Thread.currentThread().name}"
        )

        return chain.proceed(request)
    }
}
