/*
 * Sealed base for player use cases; its toMap yields only the type, which subclasses extend.
 */
package nl.garnolin.mcdpg.amalia.player.common.playerusecase

import androidx.annotation.Keep
import nl.garnolin.mcdpg.amalia.model.Emittable
import java.io.Serializable

@Keep
sealed class PlayerUsecase(open val type: String) : Serializable, Emittable {
    override fun toMap(): HashMap<String, Any?> = hashMapOf("type" to type)
}
