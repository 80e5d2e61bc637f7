package app.model

import kotlinx.serialization.KSerializer

/** RegionId's serializer (the one the serialization plugin generates), under the name its companion hands out. */
object RegionIdSerializer : KSerializer<RegionId> by RegionId.serializer()
