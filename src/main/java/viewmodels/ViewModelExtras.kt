package viewmodels

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.video.ui.compose

/** Koin's defaultExtras, as compiled code calls it: the composer passed by hand. */
object ViewModelExtras {
    fun defaultExtras(owner: ViewModelStoreOwner, composer: Composer): CreationExtras {
        lateinit var extras: CreationExtras
        composer.compose { extras = org.koin.androidx.compose.defaultExtras(owner) }
        return extras
    }
}
