/*
 * Builds one current-player StateFlow per repository from the provider and hands it a scope of its
 * own that runs on the IO dispatcher. The SupervisorJob keeps one failed child from cancelling
 * that scope.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.AmaliaAudioPlayer
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner.AmaliaCurrentAudioPlayerProvider

/**
 * The player of the audio that currently owns the shared player, or null when nothing plays; the
 * miniplayer is shown while it is set.
 */
internal class MiniplayerStateRepository(
    currentAudioPlayerProvider: AmaliaCurrentAudioPlayerProvider,
    ioDispatcher: CoroutineDispatcher,
) {
    val currentPlayer: StateFlow<AmaliaAudioPlayer?> =
        currentAudioPlayerProvider.createCurrentPlayerFlow(CoroutineScope(SupervisorJob() + ioDispatcher))
}
