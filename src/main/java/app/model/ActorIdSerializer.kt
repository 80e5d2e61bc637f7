package app.model

import kotlinx.serialization.KSerializer

/** ActorId's serializer (the one the serialization plugin generates), under the name its companion hands out. */
object ActorIdSerializer : KSerializer<ActorId> by ActorId.serializer()
