/*
 * Turns the playable recorded in the shared-owner holder into an audio player through the factory,
 * either on each read or as a StateFlow that follows owner changes. No player is cached, so every
 * read of currentPlayer and every owner emission calls the factory again.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.AmaliaAudioPlayer
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.AudioPlayerFactory

internal class AmaliaCurrentAudioPlayerProvider(
    private val audioSharedPlayerOwnerHolder: AudioSharedPlayerOwnerHolder,
    private val audioPlayerFactory: AudioPlayerFactory,
) {
    /**
     * A null owner maps to a null player without calling the factory.
     */
    private fun createPlayer(playable: AmaliaAudioPlayable?): AmaliaAudioPlayer? {
        if (playable == null) return null
        return audioPlayerFactory.create(playable)
    }

    val currentPlayer: AmaliaAudioPlayer?
        get() = createPlayer(audioSharedPlayerOwnerHolder.currentOwner)

    fun createCurrentPlayerFlow(coroutineScope: CoroutineScope): StateFlow<AmaliaAudioPlayer?> {
        // The flow is seeded synchronously so collectors get a value at once, before the launched
        // collection has run.
        val flow = MutableStateFlow(currentPlayer)

        // Updates last only as long as the given scope; once it is cancelled, the returned flow
        // keeps its last value.
        coroutineScope.launch {
            audioSharedPlayerOwnerHolder.currentOwnerFlow.collect { currentOwner ->
                flow.value = createPlayer(currentOwner)
            }
        }

        return flow
    }
}
