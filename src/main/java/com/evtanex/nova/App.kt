/*
 * Sets up process-wide services for the app. ACRA crash reporting and Toasty's centered toast
 * placement are configured while the base context is attached. onCreate then starts Koin, installs
 * a lazily built Coil image loader and schedules the periodic retry worker. Koin must start first,
 * because the Context lookup and the cover key lookup both go through KoinJavaComponent.
 */
package com.evtanex.nova

import android.app.Application
import android.content.Context
import android.view.Gravity
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.auth.ImageLoaderProvider
import app.image.CoverDecoder
import app.prefs.CoverKeyProvider
import coil.Coil
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.evtanex.nova.data.hotline.worker.PeriodicRetry
import component.ApplicationComponent
import es.dmoral.toasty.Toasty
import java.util.concurrent.TimeUnit
import org.acra.ktx.initAcra
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.java.KoinJavaComponent

open class App: Application(), ApplicationComponent {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate, so crashes during Koin, Coil or WorkManager setup can still be
        // reported.
        initAcra(app.auth.AcraInitializer.INSTANCE) // the config block: JSON reports, the apology toast
        Toasty.Config.getInstance()
            .setGravity(Gravity.CENTER, 0, 0)
            .apply()
    }

    override fun onCreate() {
        super.onCreate()

        startKoin {
            androidContext(this@App)
            allowOverride(true)
            printLogger()
            modules(appModule)
        }
        // The pictures' loader: ImageLoaderProvider's memory and disk caches, and covers decrypted with the station's key
        Coil.setImageLoader {
            // Coil calls this factory only when the singleton loader is first needed, so the Koin
            // lookup below runs after startKoin. A provider result of the wrong type fails its
            // cast with ClassCastException.
            ImageLoader.Builder(this).memoryCache { ImageLoaderProvider(this, 0)() as MemoryCache }
                .diskCache { ImageLoaderProvider(this, 1)() as DiskCache }
                .components { add(CoverDecoder.Factory(KoinJavaComponent.get(CoverKeyProvider::class.java))) }
                .build()
        }

        // Replace any earlier retry work with a fresh periodic job every 12 hours
        val context: Context = KoinJavaComponent.inject<Context>(Context::class.java).value
        val workManager = WorkManager.getInstance(context)
        // Without this step, every launch would add one more job under the tag, because plain
        // enqueue never deduplicates.
        workManager.cancelAllWorkByTag("period-retry")
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val request = PeriodicWorkRequestBuilder<PeriodicRetry>(12, TimeUnit.HOURS)
            .setConstraints(constraints)
            .setInitialDelay(12, TimeUnit.HOURS)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
            .addTag("period-retry")
            .build()
        workManager.enqueue(request)
    }
}
