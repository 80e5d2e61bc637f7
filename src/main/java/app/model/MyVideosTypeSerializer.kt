/*
 * Builds a kotlinx.serialization enum serializer for FilterMode under the serial name given below.
 * Each constant is written under the name in the same position of the names list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Builds the serializer of [FilterMode], writing each constant under its serial name.
 */
internal object MyVideosTypeSerializer : () -> KSerializer<FilterMode> {
    override fun invoke(): KSerializer<FilterMode> {
        val values = FilterMode.values()
        val names = arrayOf("Favorite", "Like", "WatchHistory", "Purchased")
        // Every entry is null, so no annotations are pushed onto the descriptor.
        val annotations = arrayOf<Array<Annotation>?>(null, null, null, null)
        val descriptor: PluginGeneratedSerialDescriptor =
            EnumDescriptor("com.evtanex.nova.domain.entity.MyVideosType", values.size)
        values.forEachIndexed { i, value ->
            descriptor.addElement(names.getOrNull(i) ?: value.name, false)
            annotations.getOrNull(i)?.forEach { descriptor.pushAnnotation(it) }
        }
        return EnumSerializer("com.evtanex.nova.domain.entity.MyVideosType", values, descriptor)
    }
}
