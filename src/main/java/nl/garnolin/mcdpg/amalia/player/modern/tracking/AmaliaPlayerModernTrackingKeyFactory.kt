package nl.garnolin.mcdpg.amalia.player.modern.tracking

import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayable

public class AmaliaPlayerModernTrackingKeyFactory {

    /**
     * Creates a unique key for the playable.
     */
    public fun create(playable: AmaliaPlayable): String {
        // Delegates so both overloads give the same key for the same media and type.
        return create(mediaId = playable.mediaId, playbackType = playable.type)
    }

    /**
     * Creates a unique key for the parameters.
     */
    public fun create(mediaId: String, playbackType: PlaybackType): String {
        // Kept identical to AmaliaPlayable.playableId, so changing this format breaks matching
        // against that key.
        return "${playbackType.id}:$mediaId"
    }
}
