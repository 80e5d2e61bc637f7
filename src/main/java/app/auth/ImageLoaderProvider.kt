package app.auth

import android.content.Context
import com.evtanex.nova.App
import kotlin.jvm.internal.Lambda

class ImageLoaderProvider(
    val app: App,
    val kind: Int
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        val context: Context = app
        return when (kind) {
            0 -> {
                val builder = c3.a(context)
                builder.b = 0.0
                // 209715200 = 200 × 1024 × 1024.
                builder.c = 209715200
                builder.a()
            }
            else -> {
                // Any kind other than 0 builds from a directory under the app cache dir, with c
                // set to 0.02.
                val builder = w2.a()
                val cacheDir = context.cacheDir
                val file = xd.i_2.x(cacheDir)
                okio.Path.x
                builder.a = f9.k1_2.g(file)
                builder.c = 0.02
                builder.a()
            }
        }
    }
}
