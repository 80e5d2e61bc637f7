/*
 * Serializable player route keyed by playlist, and the only subclass registered in
 * ShortVideoRoutesSerializerFactory.
 */
package app.shortvideo.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial names keep the encoded route stable even if the Kotlin names change.
 */
@Serializable
@SerialName("com.evtanex.nova.feature.shortvideo.ui.navigation.ShortVideoRoutes.Player")
data class PlayerRoute(
    @SerialName("playlistId")
    @get:Suppress("ktlint")
    val playlistId: String,
    @SerialName("hasAdvertisement")
    @get:Suppress("ktlint")
    val hasAdvertisement: Boolean = true
) : ShortVideoRoute() {
    override fun toString() = "Player(playlistId=$playlistId, hasAdvertisement=$hasAdvertisement)"
}
