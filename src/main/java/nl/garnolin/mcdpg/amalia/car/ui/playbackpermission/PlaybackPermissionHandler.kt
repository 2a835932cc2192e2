/*
 * Keeps video playback permission in line with the car connection state. Construction launches a
 * coroutine on the given dispatcher that collects the repository's connection-state flow and, for
 * each emitted state, writes the matching video permission into the shared permission holder.
 */
package nl.garnolin.mcdpg.amalia.car.ui.playbackpermission

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.car.ui.state.CarConnectionState
import nl.garnolin.mcdpg.amalia.car.ui.state.CarConnectionStateRepository
import nl.garnolin.mcdpg.amalia.player.common.playbackpermission.AmaliaPlaybackbackPermissionStateHolder
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType

public class PlaybackPermissionHandler(
    private val carConnectionStateRepository: CarConnectionStateRepository,
    private val playbackbackPermissionStateHolder: AmaliaPlaybackbackPermissionStateHolder,
    private val mainDispatcher: CoroutineDispatcher,
) {
    /**
     * Observing starts at construction, so there is no separate start call, and each instance
     * launches its own collector.
     */
    init {
        startObserving()
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun startObserving() {
        GlobalScope.launch(mainDispatcher) {
            carConnectionStateRepository.carConnectionState
                .collect { connectionState ->
                    updatePlaybackAllowed(connectionState)
                }
        }
    }

    // Video playback is not permitted while connected to a car.
    private fun updatePlaybackAllowed(carConnectionState: CarConnectionState) {
        val isAllowed =
            when (carConnectionState) {
                CarConnectionState.Connected -> false
                CarConnectionState.NotConnected -> true
            }
        // Only the Video type is set here; other playback types keep whatever permission the
        // holder already has.
        this.playbackbackPermissionStateHolder.setIsPermitted(PlaybackType.Video, isAllowed)
    }
}
