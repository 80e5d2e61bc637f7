package viewmodel

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.remote.RemoteRepository

/** The site the app is on: [domain] is the hotline in use. */
data class SiteConfig(val domain: String)

class AppViewModel(repository: RemoteRepository) : ViewModel() {
    val siteConfig: State<SiteConfig> = mutableStateOf(SiteConfig(repository.hdlineName ?: ""))
}
