/*
 * Adapts an ExoPlayer to the IMA VideoAdPlayer interface so that ad media plays on the ad
 * renderer's TextureView. loadAd prepares a progressive source from the ad URL. ExoPlayer state
 * changes then reach onPlayerStateChanged, which updates the idle, ready, buffering and playing
 * flags and forwards each change to the state machine's ad reducer. Changes to isPlaying become
 * IMA onPlay, onResume or onPause callbacks, but only once the player is ready. While an ad is
 * tracked, a Timer posts progress to every callback on the main dispatcher every 250 ms.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.exo

import android.content.Context
import android.view.TextureView
import android.view.ViewGroup

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource

import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer.VideoAdPlayerCallback
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.VideoFormat

internal class ExoAdPlayer(
    private val playerManager: PlayerManagerLegacy,
    private val mainDispatcher: CoroutineDispatcher,
    private val exoPlayerProvider: ExoPlayerProvider,
    private val context: Context
) : VideoAdPlayer, Player.Listener {

    /**
     * Read from the player manager on each access, so it reflects whatever source is current at
     * that moment.
     */
    private val mediaSource: AmaliaMediaSource?
        get() = playerManager.src

    private val analyticsListener
        get() = playerManager.stateMachine.tracking.adPlayerAnalytics

    /**
     * Each access builds a fresh scope over the main dispatcher; nothing here keeps it or cancels
     * its coroutines.
     */
    private val mainScope: CoroutineScope
        get() = CoroutineScope(mainDispatcher)

    /**
     * Resolved through the ad renderer on each access, which lets bind notice when the view has
     * been replaced.
     */
    private val textureView: TextureView
        get() = playerManager.adPlayerManager.adStackManager.adRenderer.adVideoLayer

    private val exoAudioAttributes = AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
        .setUsage(C.USAGE_MEDIA)
        .build()

    /**
     * Audio focus is handled only when autoMute is explicitly false. A null source, null options
     * or autoMute true all pass false.
     */
    val exo: ExoPlayer = exoPlayerProvider.builder(context)
        .setAudioAttributes(
            exoAudioAttributes,
            mediaSource?.playbackOptions?.autoMute == false
        )
        .build()

    var isIdle: Boolean = true

    /**
     * The setter acts only on a real change, so repeated state events with the same playWhenReady
     * send no duplicate play or pause callbacks.
     */
    var isPlaying: Boolean = false
        set(value) {
            if (value == field) return
            field = value
            if (value) {
                onPlaying()
            } else {
                onPaused()
            }
        }

    var isReady: Boolean = false
    var isBuffering: Boolean = false

    var videoFormat = VideoFormat()

    var callbacks = ArrayList<VideoAdPlayerCallback>()
    var currentAd: AdMediaInfo? = null
    /**
     * Decides between onPlay and onResume; loadAd resets it for each new ad.
     */
    var hasPlayed = false

    var currentTexture: TextureView? = null
    var timer: Timer? = null

    init {
        exo.addAnalyticsListener(analyticsListener)
    }

    /**
     * The surface is swapped only when the view differs. The sizing is posted so it runs after
     * layout, when the parent's measured size is known.
     */
    fun bind() {
        if (currentTexture != textureView) {
            exo.setVideoTextureView(textureView)
            currentTexture = textureView
        }

        textureView.post {
            val parent = textureView.parent as? ViewGroup
            parent?.let {
                val layoutParams = textureView.layoutParams
                layoutParams.height = it.measuredHeight
                layoutParams.width = it.measuredWidth
                textureView.layoutParams = layoutParams
            }
        }
    }

    fun getCurrentVolume() = exo.volume

    /**
     * Audio focus is handled only while audible, so a volume of 0 stops focus handling.
     */
    fun setCurrentVolume(volume: Float) {
        exo.setAudioAttributes(exoAudioAttributes, volume > 0)
        exo.volume = volume
    }

    override fun addCallback(callback: VideoAdPlayerCallback) {
        callbacks.add(callback)
    }

    /**
     * Until the first STATE_READY after loadAd, the timer reports not-ready instead of a position.
     */
    override fun getAdProgress(): VideoProgressUpdate = if (!isReady) {
        VideoProgressUpdate.VIDEO_TIME_NOT_READY
    } else {
        VideoProgressUpdate(exo.currentPosition, exo.duration)
    }

    /**
     * For example, an ExoPlayer volume of 0.5 gives 50.
     */
    override fun getVolume(): Int = (getCurrentVolume() * 100).toInt()

    /**
     * Clearing hasPlayed and isReady makes the next ready-and-playing transition emit onPlay
     * rather than onResume.
     */
    override fun loadAd(adMediaInfo: AdMediaInfo, adPodInfo: AdPodInfo) {
        currentAd = adMediaInfo
        hasPlayed = false
        isReady = false
        // add exo listener for state changed
        exo.addListener(this)

        // set the surface
        exo.setVideoTextureView(textureView)

        // compose media
        val mediaSourceFactory = ProgressiveMediaSource.Factory(
            DefaultDataSourceFactory(
                context, Util.getUserAgent(context, "mychannels-ima-ads")
            )
        )
        val mediaSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(adMediaInfo.url))

        // start play
        exo.prepare(mediaSource, true, true)

        // If playback is not allowed, the ad stays prepared and waits for a later playAd.
        if (playerManager.isPlaybackAllowed()) {
            exo.playWhenReady = true
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        val ad = currentAd ?: return
        callbacks.forEach {
            it.onError(ad)
        }
    }

    /**
     * isPlaying mirrors the requested playWhenReady rather than actual output, so a pause request
     * alone fires onPause, provided the player is ready.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        isPlaying = playWhenReady

        playerManager.stateMachine.adStateReducer.onAdPlayerStateChanged(playWhenReady, playbackState)

        when (playbackState) {
            ExoPlayer.STATE_IDLE -> {
                isIdle = true
            }

            ExoPlayer.STATE_READY -> {
                isIdle = false
                // isPlaying may have turned true before readiness, when onPlaying returned early.
                // On the first READY this replays onPlaying so that onPlay is still sent.
                val wasReady = isReady
                isReady = true
                if (!wasReady && isPlaying) onPlaying()

                // After a rebuffer ends, play resumes only if it was not paused and the manager
                // still allows playback.
                if (isBuffering) {
                    isBuffering = false
                    if (playWhenReady && playerManager.isPlaybackAllowed()) exo.playWhenReady = true
                }
            }

            ExoPlayer.STATE_BUFFERING -> {
                isBuffering = true
            }

            // Reports onEnded to every callback, but only if an ad is loaded.
            ExoPlayer.STATE_ENDED -> {
                onEnded()
            }
        }
    }

    override fun pauseAd(adMediaInfo: AdMediaInfo) {
        currentAd = adMediaInfo
        // During a rebuffer, tracking keeps running so that progress updates continue.
        if (!isBuffering) stopTracking()
        exo.playWhenReady = false
    }

    /**
     * Tracking starts even when playback is not allowed, so progress is reported while the ad
     * waits.
     */
    override fun playAd(adMediaInfo: AdMediaInfo) {
        isIdle = false
        currentAd = adMediaInfo
        startTracking()
        if (playerManager.isPlaybackAllowed()) exo.playWhenReady = true
    }

    override fun release() {
        stopTracking()
        exo.release()
    }

    override fun removeCallback(callback: VideoAdPlayerCallback) {
        callbacks.remove(callback)
    }

    fun setIsMuted(muted: Boolean) {
        // The volume is set first so that setCurrentVolume re-applies it together with the
        // matching focus flag. Callbacks receive exactly 0 or 100.
        exo.volume = if (muted) 0f else 1f
        setCurrentVolume(exo.volume)
        val ad = currentAd ?: return
        callbacks.forEach {
            it.onVolumeChanged(ad, (if (muted) 0 else 100))
        }
    }

    override fun stopAd(adMediaInfo: AdMediaInfo) {
        stopTracking()
        this.exo.stop()
        this.exo.clearMediaItems()
    }

    private fun onEnded() {
        val ad = currentAd ?: return
        callbacks.forEach {
            it.onEnded(ad)
        }
    }

    private fun onPaused() {
        if (!isReady) return
        val ad = currentAd ?: return
        callbacks.forEach {
            it.onPause(ad)
        }
    }

    private fun onPlaying() {
        if (!isReady) return
        // Captured once, so every callback gets the same event even though hasPlayed flips inside
        // the loop.
        val resumed = hasPlayed
        callbacks.forEach {
            if (resumed) {
                val ad = currentAd ?: return@forEach
                it.onResume(ad)
            } else {
                val ad = currentAd ?: return@forEach
                it.onPlay(ad)
                hasPlayed = true
            }
        }
        // Set even when there are no callbacks, so any later play counts as a resume.
        hasPlayed = true
    }

    private fun startTracking() {
        // Keeps a single timer, so repeated playAd calls don't stack progress updates.
        if (timer != null) return

        timer = Timer()
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                for (callback in callbacks) {
                    val ad = currentAd
                    ad?.let {
                        try {
                            // The timer runs on its own thread. launch moves the progress read and
                            // the callback onto the main dispatcher. The catch covers only
                            // failures of launch itself, not of the callback.
                            mainScope.launch {
                                callback.onAdProgress(ad, getAdProgress())
                            }
                        } catch (e: Exception) {
                            stopTracking()
                        }
                    }
                }
            }
        }
        // The first tick comes after 250 ms, then one every 250 ms.
        timer?.schedule(task, 250, 250)
    }

    private fun stopTracking() {
        timer?.cancel()
        // Clearing the reference lets the next startTracking create a new timer.
        timer = null
    }
}
