/*
 * Polls a Media3 Player every 250 ms and exposes the result as a cold Flow of AmaliaProgress.
 * Ticks where the player is neither ready nor buffering are skipped, and consecutive equal values
 * are dropped, so a paused player stops emitting.
 */
package nl.garnolin.mcdpg.amalia.video.player.core

import androidx.media3.common.Player
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress

/**
 * VideoPlayerProgressTicker does handle the publisher and timer for the given interval
 * It does also filter out whether it should emit progress at all
 */
internal class VideoPlayerProgressTicker {

    /**
     * IDLE and ENDED yield null. Otherwise live items give Infinite, and all other items give
     * Finite, where a bufferedPercentage of 40 becomes a bufferedFraction of 0.4.
     */
    private fun getValueToEmit(player: Player): AmaliaProgress? {
        return if (player.playbackState !in listOf(Player.STATE_READY, Player.STATE_BUFFERING)) {
            null
        } else {
            val currentPosition = player.currentPosition
            if (player.isCurrentMediaItemLive) {
                AmaliaProgress.Infinite
            } else {
                // Media3 reports C.TIME_UNSET while the duration is unknown, and that value is
                // passed on as is.
                val duration = player.duration
                val bufferedRatio = player.bufferedPercentage / 100f
                AmaliaProgress.Finite(
                    position = currentPosition,
                    duration = duration,
                    bufferedFraction = bufferedRatio,
                )
            }
        }
    }

    /**
     * Each collection starts its own endless loop, which ends only when the collector is
     * cancelled; a null tick still waits before the next poll.
     */
    fun start(player: Player): Flow<AmaliaProgress> {
        return flow {
            while (true) {
                getValueToEmit(player)?.let { emit(it) }
                delay(TICK_INTERVAL_MS)
            }
        }.distinctUntilChanged()
    }

    companion object {
        private const val TICK_INTERVAL_MS = 250L
    }
}
