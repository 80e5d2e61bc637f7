/*
 * Builds one of two Coil image caches for the app, chosen by kind: 0 gives a memory cache capped
 * at 209715200 bytes (200 MiB), and any other value gives a disk cache in cacheDir/image_cache.
 */
package app.auth

import android.content.Context
import com.evtanex.nova.App
import kotlin.jvm.internal.Lambda
import okio.Path.Companion.toOkioPath

class ImageLoaderProvider(
    val app: App,
    val kind: Int
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        val context: Context = app
        return when (kind) {
            0 -> {
                val builder = coil.memory.MemoryCache.Builder(context)
                builder.maxSizeBytes(209715200)
                builder.build()
            }
            else -> {
                val builder = coil.disk.DiskCache.Builder()
                val cacheDir = context.cacheDir
                val file = cacheDir.resolve("image_cache")
                builder.directory(file.toOkioPath())
                // The disk cache is sized as a 0.02 fraction rather than a fixed byte count.
                builder.maxSizePercent(0.02)
                builder.build()
            }
        }
    }
}
