/*
 * Builds a Retrofit instance for a given host authority. It sets up Gson with snake_case names,
 * body-level logging, the client header interceptor, 30-second timeouts and up to 32 concurrent
 * requests per host. Whether the proxy resolver reports a resolved IP decides plain http versus
 * https, which client IP is sent, and whether the feature header is added. TextHolder and
 * ClientInfo come from Koin, and a derived user agent is stored back into TextHolder so later
 * calls reuse it.
 */
package app.remote

import android.os.Build
import android.webkit.WebSettings
import app.client.ClientInfo
import proxy.ProxyAddressResolver
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit

class RetrofitProvider(
    val config: ProxyAddressResolver?,
) {

    val roundTripInterceptor: TimingInterceptor? = null

    /**
     * A single instance is shared by every client this provider builds; Level.BODY logs headers
     * and full bodies.
     */
    val loggingInterceptor: Interceptor = HttpLoggingInterceptor(JsonLogInterceptor())
        .apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

    val timeoutSeconds = 30L

    fun createRetrofit(authority: String): Retrofit {
        val gson: Gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
        val builder = Retrofit.Builder()
        if (config != null && config.ipResolved) {
            builder.baseUrl("http://$authority")
        } else {
            builder.baseUrl("https://$authority")
        }
        builder
            .addConverterFactory(GsonConverterFactory(gson))

        // Resolved from Koin's global context, so Koin must already be started with TextHolder and
        // ClientInfo defined before the first call.
        val textHolder = KoinJavaComponent.inject<TextHolder>(TextHolder::class.java).value
        val clientInfo = KoinJavaComponent.inject<ClientInfo>(ClientInfo::class.java).value

        val userAgent: String = if (textHolder.userAgent.length > 0) {
            textHolder.userAgent
        } else {
            // Tries the WebView default user agent first, then the http.agent system property,
            // then a string built from Build fields.
            val defaultUserAgent: String = try {
                WebSettings.getDefaultUserAgent(textHolder.context)!!
            } catch (e: Exception) {
                (try {
                    System.getProperty("http.agent")
                } catch (e: Exception) {
                    "Android ${Build.VERSION.RELEASE}; ${Build.BRAND} ${Build.MODEL}"
                })!!
            }
            // Escape characters that are not allowed in header values
            val buffer = StringBuffer().apply {
                defaultUserAgent.forEach { c: Char -> if (c.code <= 31 || c.code >= 127) append(String.format("\\u%04x", c.code)) else append(c) }
            }
            // Stored so that later createRetrofit calls take the first branch and skip this
            // lookup.
            textHolder.userAgent = buffer.toString()
            buffer.toString()
        }
        // A resolved proxy IP takes precedence over the IP from ClientInfo.
        val clientIp = if (config != null && config.ipResolved) config.clientIp else clientInfo.ip
        val headerInterceptor = ClientHeaderInterceptor(userAgent = userAgent, clientIp = clientIp)

        // Interceptors run in the order they are added, so the logging interceptor sees each
        // request before the header interceptors change it.
        val baseClient = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(headerInterceptor)
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .dispatcher(
                Dispatcher().apply {
                    // Raised from OkHttp's default of 5 concurrent requests per host.
                    maxRequestsPerHost = 32
                }
            )

        roundTripInterceptor?.let { baseClient.addInterceptor(it) }

        // The feature header is added only when the proxy reports a resolved IP, the same
        // condition that picks plain http.
        if (config != null && config.ipResolved) {
            baseClient.addInterceptor(FeatureHeaderInterceptor())
        }

        val client = baseClient.build()
        return builder.client(client).build()
    }
}
