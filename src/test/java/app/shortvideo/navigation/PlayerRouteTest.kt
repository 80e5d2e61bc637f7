package app.shortvideo.navigation

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class PlayerRouteTest {
    private val serializer = ShortVideoRoutesSerializerFactory()

    /** The player route keeps its playlist through the sealed serializer; ads are on unless it says otherwise. */
    @Test
    fun thePlayerRouteRoundTripsAndAdsDefaultToOn() {
        val route = PlayerRoute(playlistId = "p-1", hasAdvertisement = false)
        assertEquals(route, Json.decodeFromString(serializer, Json.encodeToString(serializer, route)))

        val older = """{"type":"com.evtanex.nova.feature.shortvideo.ui.navigation.ShortVideoRoutes.Player","playlistId":"p-2"}"""
        assertEquals(PlayerRoute("p-2", hasAdvertisement = true), Json.decodeFromString(serializer, older))
    }
}
