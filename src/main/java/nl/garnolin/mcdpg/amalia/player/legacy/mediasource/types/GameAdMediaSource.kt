/*
 * Describes a game ad whose control options default to ControlOptions(false) and whose identifier
 * is built from its url. Because it is a data class, equality ignores the settings it inherits
 * from the base class.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

import java.io.Serializable
import java.util.HashMap
import nl.garnolin.mcdpg.amalia.model.ControlOptions

/**
 * Media source for a game ad.
 */
data class GameAdMediaSource(
    val url: String,
    val publisher: String
) : AdMediaSource(TYPE), Serializable {

    companion object {
        const val TYPE = "gamead"
        const val KEY_URL = "url"
        const val KEY_PUBLISHER = "origin"
    }

    override var controlOptions: ControlOptions = ControlOptions(false)

    /**
     * For the url abc, this returns rn:gamead:abc.
     */
    override val uniqueIdentifier: String get() {
        return "rn:$TYPE:$url"
    }

    override fun toMap(): HashMap<String, Any?> {
        return super.toMap()
    }
}
