/*
 * Wraps one ExoPlayer, built at construction from the injected track selector, main looper, player
 * builder and a load control, and exposes simpler playback controls over it. The init block plugs
 * HTTP loading into the media source factory, applies the subtitle and video-quality preferences
 * once, and registers the wrapper as a listener on its own player. Both the volume setter and play
 * pass through one helper that lets the player manage audio focus only while sound is audible. A
 * source error caused by SampleQueueMappingException goes to an overridable retry hook, and
 * release notifies an optional listener.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.exo

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import android.content.Context
import android.os.Looper
import android.view.TextureView

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.SampleQueueMappingException
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCache
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.tracks.AmaliaTrackInfoTypeMapper
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.tracks.TrackManagerPreferences
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType
import nl.garnolin.mcdpg.amalia.util.platform.di.AmaliaKoinQualifierUtilPlatform

import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource

open class ExoPlayerWrapper internal constructor(
    context: Context,
    private val trackManagerPrefs: TrackManagerPreferences =
        TrackManagerPreferences(
            AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<AmaliaCache>(),
        ),
    trackSelector: DefaultTrackSelector = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<DefaultTrackSelector>(),
    looper: Looper =
        AmaliaKoinContext.instance.requireKoin("Inject koin instances")
            .get<Looper>(AmaliaKoinQualifierUtilPlatform.mainLooper),
    exoPlayerProvider: ExoPlayerProvider =
        AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<ExoPlayerProvider>(),
) : Player.Listener {
    private val dataSourceFactory: DefaultDataSource.Factory
    private val mediaSourceFactory: DefaultMediaSourceFactory

    /**
     * Redirects between http and https are followed, and this factory backs every network read
     * made through dataSourceFactory.
     */
    private val httpDataSourceFactory: HttpDataSource.Factory =
        DefaultHttpDataSource.Factory()
            .setAllowCrossProtocolRedirects(
                true,
            )

    val exoPlayerEngine: ExoPlayer
    var audioAttributes: AudioAttributes

    var chunklessPreparation: Boolean = true

    var autoPlay = false

    /**
     * The second argument tells the player whether to handle audio focus, so focus is only managed
     * while the volume is above zero.
     */
    private fun handleAudioBecomingNoisy(hasVolume: Boolean) {
        exoPlayerEngine.setAudioAttributes(audioAttributes, hasVolume)
    }

    init {
        dataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)
        mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)

        val exoPlayerBuilder =
            exoPlayerProvider.builder(context)
                .setMediaSourceFactory(mediaSourceFactory).setLooper(looper).setTrackSelector(trackSelector).setLoadControl(
                    LoadControlManager.createLoadControlFromConfig(),
                )

        exoPlayerEngine =
            exoPlayerBuilder.build().apply {
                // The preferences are read once here, so later changes to trackManagerPrefs do not
                // reach this player through the code shown.
                setTrackSelectionParameters(
                    trackSelectionParameters
                        .buildUpon()
                        .setSubtitleSelection()
                        .setVideoQualitySelection()
                        .build(),
                )
                // The wrapper listens to its own engine so that onPlayerError receives playback
                // failures.
                addListener(this@ExoPlayerWrapper)
            }

        audioAttributes =
            AudioAttributes.Builder()
                .setUsage(1)
                .setContentType(3)
                .build()
    }

    private fun TrackSelectionParameters.Builder.setSubtitleSelection() =
        apply {
            val preferredSubtitleLocale = trackManagerPrefs.preferredSubtitleLocale

            // Text tracks stay on only when HLS subtitles are enabled and the locale is not the
            // literal "off"; otherwise all text tracks are disabled.
            if (trackManagerPrefs.isHlsSubtitlesEnabled && preferredSubtitleLocale != "off") {
                setPreferredTextLanguage(preferredSubtitleLocale)
            } else {
                setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
            }
        }

    private fun TrackSelectionParameters.Builder.setVideoQualitySelection() =
        apply {
            val preferredVideoBitrate = trackManagerPrefs.preferredVideoBitrate

            // For example, "2500000" caps video at 2500000 bps, while "auto" or a disabled switch
            // clears any video overrides instead.
            if (trackManagerPrefs.isVideoQualitySwitchEnabled && preferredVideoBitrate != "auto") {
                // An unparsable bitrate leaves the selection untouched
                preferredVideoBitrate.toLongOrNull()?.let { setMaxVideoBitrate(it.toInt()) }
            } else {
                clearOverridesOfType(AmaliaTrackInfoTypeMapper.toExoTrackType(AmaliaTrackInfoType.Video))
            }
        }

    var textureView: TextureView? = null
        set(value) {
            field = value
            // Setting null only clears the field, and the engine keeps its current output view.
            if (value != null) {
                exoPlayerEngine.setVideoTextureView(value)
            }
        }
        get() = field

    /**
     * Converts a 0–100 percentage to a fraction, so 45 becomes 0.45.
     */
    val bufferedProgress: Float
        get() = (exoPlayerEngine.bufferedPercentage / 100F)

    /**
     * Content duration and position refer to the main media even while an ad is playing.
     */
    val length: Long
        get() = exoPlayerEngine.contentDuration

    val position: Long
        get() = exoPlayerEngine.contentPosition

    var volume: Float
        /**
         * @return the current volume in the range [0.0, 1.0]
         */
        get() = exoPlayerEngine.volume
        /**
         * @param value the volume to set in the range [0.0, 1.0]
         */
        set(value) {
            // Audio-focus handling is updated before the level, so muting also stops focus
            // management.
            handleAudioBecomingNoisy(value > 0f)
            exoPlayerEngine.setVolume(value)
        }

    val isLive: Boolean
        get() = exoPlayerEngine.isCurrentMediaItemLive

    var isMuted: Boolean
        get() = volume == 0f
        set(value) {
            // Unmuting always restores full volume of 1.0, not the level that was set before
            // muting.
            volume = if (value) 0f else 1f
        }

    open fun play() {
        // An idle or ended player is rewound to 0, so play starts over instead of staying at the
        // end.
        if (exoPlayerEngine.playbackState == Player.STATE_IDLE ||
            exoPlayerEngine.playbackState == Player.STATE_ENDED
        ) {
            exoPlayerEngine.seekTo(0L)
        }
        handleAudioBecomingNoisy(!isMuted)
        exoPlayerEngine.play()
    }

    fun release() {
        exoPlayerEngine.release()
        // The listener runs after the engine has been released, so it should not call into
        // exoPlayerEngine.
        onReleaseListener?.onRelease(this)
    }

    open fun seekTo(position: Long) {
        exoPlayerEngine.seekTo(position)
    }

    fun stop() {
        // Pausing first clears playWhenReady, so a later prepare does not start playback on its
        // own.
        exoPlayerEngine.pause()
        exoPlayerEngine.stop()
    }

    override fun onPlayerError(error: PlaybackException) {
        // Only source errors whose cause is a SampleQueueMappingException reach the retry hook;
        // every other error is ignored here.
        if (error is ExoPlaybackException && error.type == ExoPlaybackException.TYPE_SOURCE) {
            when (error.sourceException) {
                is SampleQueueMappingException -> {
                    retryInSafeMode()
                }
            }
        }
    }

    /**
     * Does nothing by default; subclasses supply the retry behaviour.
     */
    open fun retryInSafeMode() {}

    var onReleaseListener: OnReleaseListener? = null

    fun interface OnReleaseListener {
        fun onRelease(player: ExoPlayerWrapper)
    }
}
