package nl.garnolin.mcdpg.amalia.destination.video.data.network.deserializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoComponent
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoUnknownComponent

/**
 * Custom serializer for unknown video component types.
 * Any input decoded with it becomes a VideoUnknownComponent.
 */
internal object VideoUnknownComponentSerializer : KSerializer<VideoUnknownComponent> {
  /**
   * Descriptor for the unknown component serializer.
   * Defines the structure of the serialized object.
   */
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor(VideoUnknownComponent::class.java.name) {
      // Index 0 of this descriptor is the componentName element, which serialize writes by
      // position; adding elements before it would shift that index.
      element("componentName", PrimitiveSerialDescriptor("componentName", PrimitiveKind.STRING))
    }

  /**
   * Deserializes JSON data into a VideoUnknownComponent instance.
   * Returns a new VideoUnknownComponent without attempting to parse the data.
   *
   * @param decoder The decoder to read from
   * @return A new VideoUnknownComponent instance
   */
  override fun deserialize(decoder: Decoder): VideoUnknownComponent {
    // The decoder is never read, so every field of the input is dropped and each unknown component
    // is indistinguishable from another.
    return VideoUnknownComponent()
  }

  /**
   * Serializes a VideoUnknownComponent instance.
   * Only serializes the component name field.
   *
   * @param encoder The encoder to write to
   * @param value The component to serialize
   */
  override fun serialize(encoder: Encoder, value: VideoUnknownComponent) {
    // Only the component name constant is written, so serializing and then deserializing always
    // gives a VideoUnknownComponent with no payload.
    encoder.encodeStructure(descriptor) {
      // Element index 0 must match the position of componentName in the descriptor above.
      encodeSerializableElement(
        descriptor,
        0,
        VideoComponent.ComponentName.serializer(),
        VideoUnknownComponent.componentNameValue
      )
    }
  }
}
