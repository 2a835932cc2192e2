package nl.garnolin.mcdpg.amalia.destination.video.data.network.deserializer

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonTransformingSerializer
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoComponent

/**
 * Custom transformer serializer that ensures single VideoComponent objects are wrapped in a list
 * during deserialization, so components may be given either as a single object or as an array.
 *
 * @see VideoComponentDeserializer for individual component type deserialization
 */
internal object VideoComponentListSerializer :
  JsonTransformingSerializer<List<VideoComponent>>(ListSerializer(VideoComponentDeserializer)) {
  /**
   * Transforms the incoming JSON element before deserialization.
   * If the element is not a JSON array, wraps it in a single-element array.
   *
   * @param element The JSON element to transform
   * @return A JSON array containing the element, or the original array if already an array
   */
  override fun transformDeserialize(element: JsonElement): JsonElement = when (element) {
    is JsonArray -> element
    else -> JsonArray(listOf(element))
  }
}
