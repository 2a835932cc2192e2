/*
 * Marks serializable models that can flatten themselves into a string-keyed map.
 */
package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import java.io.Serializable
import java.util.HashMap

@Keep
interface Emittable : Serializable {
    fun toMap(): HashMap<String, Any?>
}
