/*
 * Builds an audio ExoPlayer from the injected media source factory, looper and track selector, a
 * load control created for each player, and fixed seek increments.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.exoplayer

import android.content.Context
import android.os.Looper

import androidx.media3.common.AudioAttributes
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.TrackSelector

internal class ExoPlayerFactory(
    private val mediaSourceFactory: MediaSource.Factory,
    private val loadControlFactory: LoadControlFactory,
    private val looper: Looper,
    private val trackSelector: TrackSelector,
) {
    /**
     * Each call gets a new LoadControl from the factory, while the media source factory, looper
     * and track selector instances are passed to every player this factory builds.
     */
    fun createAudio(context: Context): ExoPlayer {
        return ExoPlayer.Builder(context)
            .setMediaSourceFactory(mediaSourceFactory)
            .setLooper(looper)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControlFactory.create())
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(1)
                    .setContentType(2)
                    .build(),
                true,
            )
            .setSeekForwardIncrementMs(SkipOffset.forward)
            .setSeekBackIncrementMs(SkipOffset.backward)
            .build()
    }

    /**
     * Values are in milliseconds, so seeking forward jumps 30 s and seeking back jumps 10 s.
     */
    private object SkipOffset {
        const val forward = 30000L
        const val backward = 10000L
    }
}
