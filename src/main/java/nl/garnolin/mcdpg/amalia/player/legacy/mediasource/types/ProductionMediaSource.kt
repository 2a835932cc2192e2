/*
 * A video source holding optional, mutable production info and user. Its identifier comes from the
 * production id, and both fields are written as nested maps.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

import java.io.Serializable
import nl.garnolin.mcdpg.amalia.model.ProductionInfo
import nl.garnolin.mcdpg.amalia.model.User

data class ProductionMediaSource(
    var productionInfo: ProductionInfo? = null,
    var user: User? = null
) : VideoAmaliaMediaSource(TYPE), Serializable {

    companion object {
        const val TYPE: String = "production"
        const val KEY_USER = "user"
        const val KEY_PRODUCTION_INFO = "productionInfo"
    }

    override val uniqueIdentifier: String get() {
        // With null productionInfo the template prints "null", giving "rn:production:null".
        return "rn:$TYPE:${productionInfo?.id}"
    }

    override fun toMap(): HashMap<String, Any?> {
        return super.toMap().apply {
            put(KEY_PRODUCTION_INFO, productionInfo?.toMap())
            put(KEY_USER, user?.toMap())
        }
    }
}
