/*
 * Polls a media3 Player every 250 ms and emits its progress as a flow, dropping any value equal to
 * the one before it. start hands out the flow at most once per ticker and refuses after dispose.
 * dispose only sets a flag that the loop checks before each poll, so a running collector stops
 * after its current delay. Only ready or buffering states give a value: live items report infinite
 * progress, and other items report position, duration and buffered fraction.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service

import androidx.media3.common.Player
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

/**
 * A ticker that emits progression updates on a regular basis. Is disposable.
 *
 * Consecutive duplicate progression values are not emitted.
 */
internal class AudioPlayerProgressTicker {
    private var flow: Flow<AmaliaProgress>? = null

    private var isDisposed = false

    private fun createProgressionFlow(player: Player): Flow<AmaliaProgress> =
        flow {
            while (true) {
                if (isDisposed) break

                getValueToEmit(player)?.let { emit(it) }

                delay(progressUpdateInterval)
            }
        }.distinctUntilChanged()


    private fun getValueToEmit(player: Player): AmaliaProgress? {
        // Other states emit nothing, so collectors keep the last progress they received.
        if (listOf(Player.STATE_READY, Player.STATE_BUFFERING).contains(player.playbackState).not()) return null

        val position = player.currentPosition

        if (player.isCurrentMediaItemLive) {
            return AmaliaProgress.Infinite
        }

        val duration = player.duration
        // bufferedPercentage runs from 0 to 100, so 45 becomes 0.45F.
        val bufferedPercentage = player.bufferedPercentage / 100F

        return AmaliaProgress.Finite(position, duration, bufferedPercentage)
    }

    fun dispose() {
        isDisposed = true
    }

    fun start(player: Player): Flow<AmaliaProgress>? {
        if (flow != null) {
            log("Ticker is already running - cannot start again")
            return null
        }

        if (isDisposed) {
            log("Ticker is disposed - cannot start again")
            return null
        }

        return createProgressionFlow(player).apply {
            flow = this
        }
    }

    companion object {
        private const val progressUpdateInterval = 250L
    }
}
