/*
 * Serializable navigation destinations for the discover screen, encoded under fixed SerialName
 * type names rather than the Kotlin package; Result's three ids have no defaults.
 */
package app.discover.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.feature.discover.ui.navigation.DiscoverRoutes")
sealed class DiscoverRoutes {
    @Serializable
    @SerialName("com.example.feature.discover.ui.navigation.DiscoverRoutes.Result")
    data class Result(val title: String? = null, val producerId: String?, val actorId: String?, val tagId: String?) : DiscoverRoutes()
}
