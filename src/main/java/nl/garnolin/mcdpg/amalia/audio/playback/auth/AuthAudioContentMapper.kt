/*
 * Maps an audio playable to the auth content type the host's auth provider receives, keeping the
 * playable's media id.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.auth

import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGAudioAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGAuthContent
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable

/**
 * The content the host's auth provider decides on for an audio playable, by its audio type.
 */
internal class AuthAudioContentMapper {
    /**
     * A when expression with no else branch must cover every PlaybackType.Audio case, so a new
     * audio type fails to compile here until it is mapped.
     */
    fun from(playable: AmaliaAudioPlayable): MCDPGAuthContent = when (playable.type) {
        PlaybackType.Audio.Podcast -> MCDPGAudioAuthContent.Podcast(playable.mediaId)
        PlaybackType.Audio.Radio -> MCDPGAudioAuthContent.Radio(playable.mediaId)
        PlaybackType.Audio.Article -> MCDPGAudioAuthContent.Article(playable.mediaId)
    }
}
