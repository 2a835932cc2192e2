package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * @property id A unique representation of the user.
 * @property type A representation of the type of user.
 * @property level A representation of the access level of the user.
 */
@Keep
@Serializable
data class User(
    var id: String = "",
    var type: String = "",
    var level: String = "free"
) : Emittable, java.io.Serializable {
    /**
     * Keys match the property names; level defaults to "free", so a user built without arguments
     * still emits a level.
     */
    override fun toMap(): HashMap<String, Any?> {
        return hashMapOf(
            "id" to id,
            "type" to type,
            "level" to level
        )
    }
}
