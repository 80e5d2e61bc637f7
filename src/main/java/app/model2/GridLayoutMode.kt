@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Builds the serializers of the filter routes ([NodeBase]): kind 0 for the Root route
 * ([RootNode]), any other kind for the sealed routes, whose only subclass is Root.
 */
internal class GridLayoutMode(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> rootSerializer()
        else -> SealedClassSerializer<NodeBase>(
            "com.evtanex.nova.feature.filter.ui.navigation.FilterRoutes",
            NodeBase::class,
            arrayOf(RootNode::class),
            arrayOf<KSerializer<out NodeBase>>(rootSerializer()),
            arrayOf()
        )
    }

    private fun rootSerializer() = ObjectSerializer<RootNode>(
        "com.evtanex.nova.feature.filter.ui.navigation.FilterRoutes.Root",
        RootNode.INSTANCE,
        arrayOf()
    )

    /** Shared instances: RootNode's holder takes kind 0, NodeBase's kind 1. */
    internal companion object {
        @JvmField
        val rootSerializerInit = GridLayoutMode(0)

        @JvmField
        val nodeSerializerInit = GridLayoutMode(1)
    }
}
