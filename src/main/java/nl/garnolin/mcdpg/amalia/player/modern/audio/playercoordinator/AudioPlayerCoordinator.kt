/*
 * Declares the audio form of the player coordinator, binding it to audio playables and players and
 * adding a call that returns a player for a playable.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator

import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.AmaliaAudioPlayer
import nl.garnolin.mcdpg.amalia.player.modern.core.playercoordinator.PlayerCoordinator

interface AudioPlayerCoordinator :
    PlayerCoordinator<AmaliaAudioPlayable, AmaliaAudioPlayer> {

    fun getPlayer(playable: AmaliaAudioPlayable): AmaliaAudioPlayer
}
