/*
 * Plugs Gson into Retrofit. For any request or response type it looks up Gson's TypeAdapter for
 * that type and hands it to a body converter, so every body goes through the single Gson instance
 * given at construction. Parameter and method annotations are ignored, so no type is ever
 * declined.
 */
package app.remote

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * A [Converter.Factory] which uses Gson for JSON.
 */
class GsonConverterFactory(
    val gson: Gson
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<Annotation>?, methodAnnotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val adapter: TypeAdapter<*> = gson.getAdapter(TypeToken.get(type))
        return GsonRequestBodyConverter(gson, adapter)
    }

    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // The response converter gets only the adapter, while the request converter also receives
        // the Gson instance.
        val adapter: TypeAdapter<*> = gson.getAdapter(TypeToken.get(type))
        return GsonResponseBodyConverter(adapter)
    }
}
