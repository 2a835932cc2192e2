/*
 * An audio source for an Omny clip, identified by organisation and clip id. Title, image and
 * subtitle come from extra's clip, and metadata counts as available only once that clip is
 * present.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

import java.io.Serializable
import nl.garnolin.mcdpg.amalia.model.NetworkState

data class OmnyMediaSource(
    val clipId: String,
    val organisationId: String
) : AudioAmaliaMediaSource(TYPE), Serializable {

    companion object {
        const val TYPE: String = "omny"
        const val KEY_CLIP_ID: String = "clipId"
        const val KEY_FETCH_STATE: String = "fetchState"
        /**
         * The map key is spelled organizationId, so readers of toMap must use that spelling.
         */
        const val KEY_ORGANISATION_ID: String = "organizationId"
    }

    /**
     * A body property, so it is left out of equals, hashCode and copy.
     */
    var fetchState: NetworkState = NetworkState.Idle

    override val imageUrl: String? get() = extra?.clip?.imageUrl

    override val subtitle: String? get() = extra?.clip?.getSubtitle()

    override val title: String? get() = extra?.clip?.title

    /**
     * Organisation "o1" and clip "c9" give "rn:omny:o1:c9".
     */
    override val uniqueIdentifier: String get() {
        return "rn:omny:$organisationId:$clipId"
    }

    override val isMetaDataAvailable: Boolean get() {
        return extra?.clip != null
    }

    override fun toMap(): HashMap<String, Any?> {
        return super.toMap().apply {
            put(KEY_CLIP_ID, clipId)
            put(KEY_ORGANISATION_ID, organisationId)
            put(KEY_FETCH_STATE, fetchState.toMap())
        }
    }
}
