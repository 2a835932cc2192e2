/*
 * Podcast show model that both serializers can carry; it is stored through IEntity and turned into
 * a map for emitting.
 */
package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
@Keep
data class MyChannelsPodcastShow(
    val description: String? = "",
    val image: Image? = null,
    val title: String? = "",
    val id: String? = "",
    val numberOfClips: Int = 0
) : IEntity, java.io.Serializable, Emittable {

    override fun insert() {
        super<IEntity>.insert()
    }

    override fun key(): String {
        // A null title gives a new random UUID on each call, so such a show has no stable key.
        return title ?: UUID.randomUUID().toString()
    }

    override fun toMap(): HashMap<String, Any?> {
        // id and numberOfClips are left out of the map.
        return hashMapOf(
            "title" to this.title,
            "description" to this.description,
            "image" to this.image?.toMap()
        )
    }
}
