/*
 * Pairs a recommendation id with an ordered list of ProductionInfo videos, which it can flatten
 * into nested maps or summarize as a joined id string.
 */
package nl.garnolin.mcdpg.amalia.model

import kotlinx.serialization.Serializable

@Serializable
class Recommendations : Emittable, java.io.Serializable {
    var recommendationId: String = ""
    var videos: MutableList<ProductionInfo> = mutableListOf()

    /**
     * Joins the ids of the first amount videos with colons, so ids a to e give a:b:c:d, and a
     * shorter list uses every id.
     */
    fun createHash(amount: Int = 4): String {
        return videos.take(amount).joinToString(":") { it.id }
    }

    override fun toMap(): HashMap<String, Any?> {
        return hashMapOf(
            "recommendationId" to this.recommendationId,
            "videos" to videos.map { it.toMap() }
        )
    }

    override fun toString(): String {
        return toMap().toString()
    }
}
