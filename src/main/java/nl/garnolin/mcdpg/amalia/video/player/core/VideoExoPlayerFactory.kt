/*
 * Builds ExoPlayer instances that share one data source factory, one track selector and one
 * looper. Each player gets its own load control and an ad-aware media source factory, which wraps
 * the given IMA loader and ad view provider. Every create call returns a new player.
 */
package nl.garnolin.mcdpg.amalia.video.player.core

import android.content.Context
import android.os.Looper

import androidx.media3.common.AdViewProvider
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.trackselection.TrackSelector

internal class VideoExoPlayerFactory(
    private val dataSourceFactory: DataSource.Factory,
    private val trackSelector: TrackSelector,
    private val looper: Looper
) {

    /**
     * DefaultLoadControl's builder requires the minimum to be at least both playback thresholds,
     * and the maximum to be at least the minimum. With 4000, 12000, 1000 and 2000 both rules hold.
     */
    private fun createLoadControl() =
        DefaultLoadControl.Builder()
            // Cache 4 second of content
            .setBufferDurationsMs(
                BUFFER_MIN_MS,
                BUFFER_MAX_MS,
                BUFFER_FOR_PLAYBACK_MS,
                BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
            )
            .build()

    private fun createMediaSourceFactory(
        adsLoader: ImaAdsLoader,
        adViewProvider: AdViewProvider
    ) = VideoMediaSourceFactory(
        VideoPlayerAdsLoaderProvider(adsLoader),
        adViewProvider,
        dataSourceFactory
    )

    fun create(
        context: Context,
        adsLoader: ImaAdsLoader,
        adViewProvider: AdViewProvider
    ): ExoPlayer = ExoPlayer.Builder(context)
        .setLooper(looper)
        .setLoadControl(createLoadControl())
        .setMediaSourceFactory(createMediaSourceFactory(adsLoader, adViewProvider))
        .setTrackSelector(trackSelector)
        .build()

    companion object {
        // Keep at least 4 seconds of video buffered
        private const val BUFFER_MIN_MS = 4000
        private const val BUFFER_MAX_MS = BUFFER_MIN_MS * 3 // 12 seconds
        // Playback starts once 1 s is buffered.
        private const val BUFFER_FOR_PLAYBACK_MS = 1000
        // After a stall, playback resumes only once 2 s are buffered again.
        private const val BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 2000
    }
}
