/*
 * A mutable video source keyed by a mcId, which also carries a fetch state, an optional user and
 * an embed type. Its identifier and map form are built from those fields. reset() returns it to
 * the unfetched state by clearing extra and setting the state back to Idle.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

import java.io.Serializable
import nl.garnolin.mcdpg.amalia.model.NetworkState
import nl.garnolin.mcdpg.amalia.model.User

data class MyChannelsMediaSource(
    var mcId: String = "",
    var fetchState: NetworkState = NetworkState.Idle,
    var user: User? = null,
    var embedType: EmbedType = EmbedType.Video,
    val customId: String? = null
) : VideoAmaliaMediaSource(TYPE), Serializable {

    /**
     * toString returns the wire value, which toMap writes under embedType, so FoxSportsVideo is
     * stored as "fox-sports-video".
     */
    enum class EmbedType(val value: String) {
        Video("video"),
        FoxSportsVideo("fox-sports-video"),;

        override fun toString(): String {
            return value
        }
    }

    companion object {
        const val DEFAULT_BRAND = "ad"
        const val TYPE = "mc"
        const val KEY_MC_ID = "mcId"
        const val INTERNAL_KEY_STATE = "_internal_state"
        const val KEY_BRAND = "brand"
        const val KEY_AD_TAG_OPTIONS = "adTagOptions"
        const val KEY_USER = "user"
        const val KEY_EXTRA = "extra"
        const val KEY_EMBED_TYPE = "embedType"
    }

    class Factory() {
        fun create(mcId: String): MyChannelsMediaSource {
            return MyChannelsMediaSource(mcId = mcId)
        }
    }

    override val uniqueIdentifier: String get() {
        // A non-null customId replaces the derived form; otherwise mcId "123" gives "rn:mc:123".
        return customId ?: "rn:$TYPE:$mcId"
    }

    override fun toMap(): HashMap<String, Any?> {
        // Extends the parent's map; fetchState, extra and user are nested as maps, or null when
        // extra or user is absent.
        return super.toMap().apply {
            put(KEY_MC_ID, mcId)
            put(INTERNAL_KEY_STATE, fetchState.toMap())
            put(KEY_EXTRA, extra?.toMap())
            put(KEY_EMBED_TYPE, embedType.toString())
            put(KEY_USER, user?.toMap())
        }
    }

    fun reset() {
        extra = null
        fetchState = NetworkState.Idle
    }
}
