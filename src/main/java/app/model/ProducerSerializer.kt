/*
 * Encodes a Producer as a structure of two string elements, index 0 id and index 1 name, and
 * decodes it back. Decoding accepts the elements in any order and loops until the decoder says it
 * is done. id must appear or decoding fails, while name falls back to "". On encoding, a name
 * equal to that default is left out unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/** Producer as a structure of its id and its name (the name optional, "" when absent). */
@OptIn(InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
object ProducerSerializer : GeneratedSerializer<Producer> {
    /**
     * The serial name and the element order here must match the indexes used in serialize and
     * deserialize; only name is marked optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.example.nova.domain.entity.Producer", this, 2).apply {
            addElement("id", false)
            addElement("name", true)
        }

    override fun serialize(encoder: Encoder, value: Producer) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.id)
            // For example, Producer("p1", "") under default settings writes only id, and decoding
            // that gives back name "" again.
            if (shouldEncodeElementDefault(descriptor, 1) || value.name != "") encodeStringElement(descriptor, 1, value.name)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): Producer {
        var id: String? = null
        var name = ""
        decoder.beginStructure(descriptor).run {
            while (true) {
                // An element seen twice keeps its last value; an index outside 0 and 1 stops
                // decoding with UnknownFieldException.
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> id = decodeStringElement(descriptor, i)
                    1 -> name = decodeStringElement(descriptor, i)
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
        }
        // Reaching the end without id throws MissingFieldException under the descriptor's serial
        // name, rather than building a Producer with a null id.
        return Producer(id ?: throw MissingFieldException("id", descriptor.serialName), name)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)
}
