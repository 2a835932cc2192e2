/*
 * Holds one podcast chapter's id, name and position as strings, returning the id as its key and
 * all three fields as a map.
 */
package nl.garnolin.mcdpg.amalia.model

import kotlinx.serialization.Serializable

@Serializable
data class MyChannelsPodcastChapter(
    var id: String = "",
    var name: String = "",
    var position: String = ""
) : java.io.Serializable, IEntity, Emittable {
    override fun key() = id.toString()

    override fun toMap(): HashMap<String, Any?> = hashMapOf(
        "id" to id,
        "name" to name,
        "position" to position
    )
}
