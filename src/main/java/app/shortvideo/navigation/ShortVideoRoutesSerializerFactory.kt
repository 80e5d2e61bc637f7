/*
 * Supplies the sealed serializer for ShortVideoRoute, with PlayerRoute as its only registered
 * subclass.
 */
package app.shortvideo.navigation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

internal data object ShortVideoRoutesSerializerFactory : () -> KSerializer<ShortVideoRoute> {
    /**
     * A new route subclass needs entries at matching positions in both arrays before it can be
     * encoded or decoded.
     */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    override fun invoke(): KSerializer<ShortVideoRoute> = SealedClassSerializer(
        "com.evtanex.nova.feature.shortvideo.ui.navigation.ShortVideoRoutes",
        ShortVideoRoute::class,
        arrayOf(PlayerRoute::class),
        arrayOf(PlayerRoute.serializer()),
    )
}
