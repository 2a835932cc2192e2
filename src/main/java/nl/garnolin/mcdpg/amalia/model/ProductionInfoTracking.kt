/*
 * Holds one optional URL tied to video start, read from the key onVideoStart by both
 * kotlinx.serialization and Gson.
 */
package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ProductionInfoTracking(
    @SerialName("onVideoStart")
    @field:SerializedName("onVideoStart")
    val onVideoStartUrl: String?,
) : java.io.Serializable, Emittable {

    /**
     * Writes the URL back under its wire key, and keeps the entry even when the URL is null.
     */
    override fun toMap(): HashMap<String, Any?> {
        val m = HashMap<String, Any?>()
        m["onVideoStart"] = onVideoStartUrl
        return m
    }
}
