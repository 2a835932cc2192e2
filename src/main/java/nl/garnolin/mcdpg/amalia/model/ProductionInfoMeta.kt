/*
 * Mutable production metadata that supports both kotlinx and Java serialization, and is exposed as
 * a map through Emittable.
 */
package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
class ProductionInfoMeta : java.io.Serializable, Emittable {
    var id: Long = 0L
    var title: String? = null
    var adsForbidden: Boolean? = null

    /**
     * Keys match the property names, and a null title or adsForbidden is kept as a null value
     * rather than dropped.
     */
    override fun toMap(): HashMap<String, Any?> {
        return hashMapOf(
            "id" to id,
            "title" to title,
            "adsForbidden" to adsForbidden,
        )
    }
}
