/*
 * Bundles an error's category, name, message, extra data and cause, and emits them as a map whose
 * code comes from the ErrorType position; toString prints that same map.
 */
package nl.garnolin.mcdpg.amalia.model.exception

import nl.garnolin.mcdpg.amalia.model.Emittable

data class AmaliaPlayerError(
    val type: ErrorType,
    val name: ErrorNames.ErrorName,
    val message: String?,
    val data: Map<String, Any>,
    val exception: Exception?
) : Emittable {
    /**
     * Uses declaration order, so AdError gives 0 and Unknown gives 8; reordering ErrorType changes
     * every emitted code.
     */
    val code
        get() = type.ordinal

    /**
     * Emits the object as a Map.
     */
    override fun toMap(): HashMap<String, Any?> {
        return hashMapOf(
            "code" to code,
            "type" to type.name,
            "name" to name.value,
            "data" to data,
            "exception" to exception?.localizedMessage
        )
    }

    override fun toString(): String {
        return toMap().toString()
    }
}
