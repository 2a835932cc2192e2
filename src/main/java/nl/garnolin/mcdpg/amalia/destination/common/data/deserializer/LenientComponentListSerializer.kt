/*
 * Lets a JSON component list arrive either as an array or as one bare element. It does this by
 * rewriting the element before the list serializer built on ComponentDeserializer reads it.
 */
package nl.garnolin.mcdpg.amalia.destination.common.data.deserializer

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonTransformingSerializer
import nl.garnolin.mcdpg.amalia.destination.common.data.model.Component

/** A list of components that may also be given as a single object. */
internal object LenientComponentListSerializer :
    JsonTransformingSerializer<List<Component>>(ListSerializer(ComponentDeserializer)) {
    /**
     * Any non-array element is wrapped as a one-element array, and an array passes through as it
     * is. So an empty array still gives an empty list.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement = when (element) {
        is JsonArray -> element
        else -> JsonArray(listOf(element))
    }
}
