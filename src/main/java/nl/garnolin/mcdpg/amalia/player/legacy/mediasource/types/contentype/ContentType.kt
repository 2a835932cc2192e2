package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.contentype

import java.io.Serializable
import java.util.HashMap

import nl.garnolin.mcdpg.amalia.model.Emittable

/**
 * A contract between classes that can be used as content types.
 *
 * Implementations must provide a [type] value and can be serialized.
 */
interface ContentType :
    Emittable,
    Serializable {
    /**
     * The type of the content.
     */
    val type: String

    /**
     * Returns a HashMap representation of the object.
     *
     * @return HashMap<String, Any?> A HashMap representation of the object.
     */
    override fun toMap(): HashMap<String, Any?> = hashMapOf("type" to type)
}
