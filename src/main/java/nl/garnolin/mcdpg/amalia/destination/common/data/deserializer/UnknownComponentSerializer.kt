/*
 * Encodes the UnknownComponent singleton as a structure holding one componentName string element.
 * Decoding always returns that same singleton and never reads from the decoder.
 */
package nl.garnolin.mcdpg.amalia.destination.common.data.deserializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import nl.garnolin.mcdpg.amalia.destination.common.data.model.Component
import nl.garnolin.mcdpg.amalia.destination.common.data.model.UnknownComponent

internal object UnknownComponentSerializer : KSerializer<UnknownComponent> {

    /**
     * The serial name is the JVM class name, and the single element declared here is the one at
     * index 0 that serialize writes.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = UnknownComponent::class.java.name
    ) {
        element(
            elementName = "componentName",
            descriptor = PrimitiveSerialDescriptor(
                serialName = "componentName",
                kind = PrimitiveKind.STRING
            )
        )
    }

    /**
     * No decoder calls are made; any input yields the singleton.
     */
    override fun deserialize(decoder: Decoder): UnknownComponent {
        return UnknownComponent
    }

    override fun serialize(encoder: Encoder, value: UnknownComponent) {
        // apply makes the composite encoder the receiver, so both the element write and
        // endStructure go to it; endStructure must come last to close the structure.
        encoder.beginStructure(descriptor).apply {
            encodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = Component.ComponentName.serializer(),
                value = UnknownComponent.componentName
            )
            endStructure(descriptor)
        }
    }
}
