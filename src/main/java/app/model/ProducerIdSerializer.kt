/*
 * A hand-written kotlinx serializer that encodes a ProducerId as an inline string. The descriptor
 * declares one required element. Serialize and deserialize pass the wrapped value through the
 * inline encoder and decoder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ProducerIdSerializer : GeneratedSerializer<ProducerId> {
    override val descriptor: SerialDescriptor =
        InlineClassDescriptor("com.example.nova.domain.entity.ProducerId", this).apply {
            // Passing false marks the value element as not optional.
            addElement("value", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: ProducerId,
    ) {
        // encodeInline can return null, and in that case the safe call writes nothing.
        encoder.encodeInline(descriptor)?.encodeString(value.value)
    }

    override fun deserialize(decoder: Decoder): ProducerId {
        return ProducerId(value = decoder.decodeInline(descriptor).decodeString())
    }

    /**
     * Reports one String child serializer, matching the single element declared in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)
}
