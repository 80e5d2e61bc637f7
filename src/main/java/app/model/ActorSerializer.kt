/*
 * Serializes Actor by reading and writing its ten elements under the serial name set in the
 * descriptor. serialize writes all ten elements in index order. deserialize reads them either in
 * order, when the decoder allows sequential decoding, or in a loop over decodeElementIndex,
 * setting one mask bit for each index read; the mask then goes to Actor's constructor as its first
 * argument. Elements 1 and 3 use Actor.childSerializers. Actor keeps id and regionId as plain
 * strings, which are wrapped in ActorId and RegionId only while passing through their serializers.
 * The file-level suppression and OptIn give access to the library's internal serializer classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object ActorSerializer : GeneratedSerializer<Actor> {
    /**
     * Ten elements, none marked optional. The index used in each encode and decode call, and the
     * order of childSerializers(), must match the order in which elements are added here.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evtanex.nova.domain.entity.Actor", this, 10).apply {
            addElement("area", false)
            addElement("absoluteAvatarPath", false)
            addElement("description", false)
            addElement("gender", false)
            addElement("id", false)
            addElement("regionId", false)
            addElement("name", false)
            addElement("origName", false)
            addElement("status", false)
            addElement("cup", false)
        }

    /**
     * Writes every element, nulls included. Indices 0, 2, 5 and 8 go through the nullable
     * encoders, so a null area, description, regionId or status is written as null.
     */
    override fun serialize(encoder: Encoder, value: Actor) {
        val childSerializers = Actor.childSerializers
        encoder.beginStructure(descriptor).apply {
            encodeNullableSerializableElement(
                descriptor, 0,
                IntSerializer,
                value.area)
            encodeSerializableElement(
                descriptor, 1,
                childSerializers[1],
                value.absoluteAvatarPath)
            encodeNullableSerializableElement(
                descriptor, 2,
                StringSerializer,
                value.description)
            encodeSerializableElement(
                descriptor, 3,
                childSerializers[3],
                value.gender)
            encodeSerializableElement(
                descriptor, 4,
                ActorId.serializer(),
                ActorId(value.id))
            // A null regionId stays null instead of being wrapped, which the nullable encoder
            // writes as null.
            encodeNullableSerializableElement(
                descriptor, 5,
                RegionId.serializer(),
                value.regionId?.let { RegionId(it) })
            // encodeStringElement takes a non-null String, so name, origName and cup are always
            // present in the output.
            encodeStringElement(descriptor, 6, value.name)
            encodeStringElement(descriptor, 7, value.origName)
            encodeNullableSerializableElement(
                descriptor, 8,
                IntSerializer,
                value.status)
            encodeStringElement(descriptor, 9, value.cup)
            // Closes the structure opened by beginStructure, and must come after the last element.
            endStructure(descriptor)
        }
    }

    /**
     * Every local starts as null. The mask, not these values, records which elements were actually
     * read, and Actor's constructor receives both.
     */
    override fun deserialize(decoder: Decoder): Actor {
        var area: Int? = null
        var absoluteAvatarPath: kotlinx.coroutines.flow.Flow<String?>? = null
        var description: String? = null
        var gender: Gender? = null
        var id: String? = null
        var regionId: String? = null
        var name: String? = null
        var origName: String? = null
        var status: Int? = null
        var cup: String? = null
        // Bit mask of the elements that were read
        var ret = 0
        decoder.beginStructure(descriptor).run {
            val childSerializers = Actor.childSerializers
            // decodeSequentially is true only for decoders that deliver every element in
            // descriptor order, so each element is read once by its fixed index without asking
            // decodeElementIndex.
            if (decodeSequentially()) {
                area = decodeNullableSerializableElement(
                    descriptor, 0,
                    IntSerializer,
                    null)
                // The cast gives the child serializer's untyped result the Flow type. Its String?
                // type argument is erased, so it is not checked at runtime.
                absoluteAvatarPath = decodeSerializableElement(
                    descriptor,
                    1,
                    childSerializers[1],
                    null
                ) as kotlinx.coroutines.flow.Flow<String?>?
                description = decodeNullableSerializableElement(
                    descriptor, 2,
                    StringSerializer,
                    null)
                gender = decodeSerializableElement(
                    descriptor,
                    3,
                    childSerializers[3],
                    null
                ) as Gender?
                id = decodeSerializableElement<ActorId?>(descriptor, 4, ActorId.serializer(), null)?.value
                regionId = decodeNullableSerializableElement(
                    descriptor, 5,
                    RegionId.serializer(),
                    null)?.value
                name = decodeStringElement(descriptor, 6)
                origName = decodeStringElement(descriptor, 7)
                status = decodeNullableSerializableElement(
                    descriptor, 8,
                    IntSerializer,
                    null)
                cup = decodeStringElement(descriptor, 9)
                // 1023 is 2^10 - 1, the ten low bits set, so in sequential mode all elements count
                // as read.
                ret = 1023
            } else {
                // Loops until decodeElementIndex returns -1, the end of the structure. Elements
                // may arrive in any order, and a repeated index passes the value read earlier as
                // previousValue.
                while (true) {
                    // Any index other than -1 and 0..9 throws UnknownFieldException.
                    when (val i = decodeElementIndex(descriptor)) {
                        -1 -> break
                        0 -> {
                            area = decodeNullableSerializableElement(
                                descriptor,
                                index = i,
                                IntSerializer,
                                previousValue = area
                            )
                            // Each case sets bit i of the mask: index 0 sets 1 and index 9 sets
                            // 512. For example, input holding only name and cup leaves the mask at
                            // 64 or 512 = 576.
                            ret = ret or 1
                        }
                        1 -> {
                            absoluteAvatarPath = decodeSerializableElement(
                                descriptor,
                                index = i,
                                childSerializers[1],
                                previousValue = absoluteAvatarPath
                            ) as kotlinx.coroutines.flow.Flow<String?>?
                            ret = ret or 2
                        }
                        2 -> {
                            description = decodeNullableSerializableElement(
                                descriptor,
                                index = i,
                                StringSerializer,
                                previousValue = description
                            )
                            ret = ret or 4
                        }
                        3 -> {
                            gender = decodeSerializableElement(
                                descriptor,
                                index = i,
                                childSerializers[3],
                                previousValue = gender
                            ) as Gender?
                            ret = ret or 8
                        }
                        4 -> {
                            // previousValue must have the wrapper type, so the stored id string is
                            // wrapped again before the call, and the decoded ActorId is unwrapped
                            // back to its value.
                            id = decodeSerializableElement<ActorId?>(
                                descriptor,
                                index = i,
                                ActorId.serializer(),
                                previousValue = id?.let { ActorId(it) }
                            )?.value
                            ret = ret or 16
                        }
                        5 -> {
                            // As with id, the string is rewrapped for previousValue. A decoded
                            // null stays null.
                            regionId = decodeNullableSerializableElement(
                                descriptor,
                                index = i,
                                RegionId.serializer(),
                                previousValue = regionId?.let { RegionId(it) }
                            )?.value
                            ret = ret or 32
                        }
                        6 -> {
                            name = decodeStringElement(descriptor, index = i)
                            ret = ret or 64
                        }
                        7 -> {
                            origName = decodeStringElement(descriptor, index = i)
                            ret = ret or 128
                        }
                        8 -> {
                            status = decodeNullableSerializableElement(
                                descriptor,
                                index = i,
                                IntSerializer,
                                previousValue = status
                            )
                            ret = ret or 256
                        }
                        9 -> {
                            cup = decodeStringElement(descriptor, index = i)
                            ret = ret or 512
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
            // Runs after either branch so the decoder leaves the structure.
            endStructure(descriptor)
        }
        // Passes the mask first, then the ten values in descriptor order. Any value whose bit is
        // unset is still null here.
        return Actor(ret, area, absoluteAvatarPath, description, gender, id, regionId, name, origName, status, cup)
    }

    /**
     * Lists the serializers in the descriptor's index order. The nullable wrappers at indices 0,
     * 2, 5 and 8 match the nullable encode and decode calls above.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = Actor.childSerializers
        return arrayOf(
            IntSerializer.nullable,
            childSerializers[1],
            StringSerializer.nullable,
            childSerializers[3],
            ActorId.serializer(),
            RegionId.serializer().nullable,
            StringSerializer,
            StringSerializer,
            IntSerializer.nullable,
            StringSerializer
        )
    }
}
