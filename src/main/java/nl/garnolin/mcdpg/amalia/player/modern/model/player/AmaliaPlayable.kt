/*
 * Describes media the player module can play, parcelable for passing between Android components.
 * The type id and media id together form playableId.
 */
package nl.garnolin.mcdpg.amalia.player.modern.model.player

import android.os.Parcelable

import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType

/**
 * Media that can be played by the player module.
 */
public interface AmaliaPlayable : Parcelable {

    public val type: PlaybackType

    public val mediaId: String
    /**
     * Formatted as type id, colon, media id, the same format the tracking key factory produces, so
     * both give one key per playable.
     */
    public val playableId: String
        get() = "${type.id}:$mediaId"

    public val title: String?
    public val subtitle: String?

    public val imageUrl: String?

    public val isLive: Boolean

    public val isPremium: Boolean
}
