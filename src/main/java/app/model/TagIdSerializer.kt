/*
 * Writes and reads a TagId as an inline value, so only its string reaches the format. For example,
 * TagId("a7") becomes "a7" in JSON, not an object with a value key. encodeInline and decodeInline
 * pass that single value through.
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

/** TagId written as its bare string, as ProducerIdSerializer writes ProducerId. */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object TagIdSerializer : GeneratedSerializer<TagId> {
    /**
     * The one element, value, is required; formats report the descriptor's serial name for this
     * type.
     */
    override val descriptor: SerialDescriptor =
        InlineClassDescriptor("com.example.nova.domain.entity.TagId", this).apply {
            addElement("value", false)
        }

    override fun serialize(encoder: Encoder, value: TagId) {
        encoder.encodeInline(descriptor).encodeString(value.value)
    }

    override fun deserialize(decoder: Decoder): TagId = TagId(decoder.decodeInline(descriptor).decodeString())

    /**
     * Lists the serializer of the lone string element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)
}
