package nl.garnolin.mcdpg.amalia.video.ui.view.combined

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.media3.common.text.Cue
import androidx.media3.ui.SubtitleView
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.player.common.ui.IVideoViewContainer
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool.PlayerManagerPool
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.resolve.SourceResolverCallback
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.Progress
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.UIState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.VideoFormat
import nl.garnolin.mcdpg.amalia.util.platform.ext.forceLayoutChildren
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgControlledVideoviewContainerBinding
import nl.garnolin.mcdpg.amalia.video.ui.view.clickout.ClickoutView
import nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins.ControlsContainer
import nl.garnolin.mcdpg.amalia.video.ui.view.error.ErrorView
import nl.garnolin.mcdpg.amalia.video.ui.view.idle.IdleView
import nl.garnolin.mcdpg.amalia.video.ui.view.recommendations.RecommendationsView
import nl.garnolin.mcdpg.amalia.video.ui.view.video.VideoView
import org.koin.core.component.inject

/**
 * Reusable component linking video views and controls properly together
 */
open class ControlledVideoView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(
            context,
            attrs,
            defStyleAttr,
        ),
        IVideoViewContainer,
        DefaultStateListener,
        AmaliaKoinComponent {
        // Inflated and attached in the constructor, so every child view exists before any subclass
        // init block runs.
        protected val binding =
            McdpgControlledVideoviewContainerBinding
                .inflate(
                    LayoutInflater.from(context),
                    this,
                    true,
                )

        private val playerManagerPool: PlayerManagerPool by inject()

        private val adVideoViewContainer: FrameLayout
            get() = binding.adVideoViewContainer

        val clickout: ClickoutView
            get() = binding.clickout

        val controls: ControlsContainer
            get() = binding.controls

        val subtitles: SubtitleView by lazy {
            binding.subtitles.apply {
                // The two calls run once, on first access to the subtitle view, not at inflation.
                setUserDefaultStyle()
                setUserDefaultTextSize()
            }
        }

        val errorView: ErrorView
            get() = binding.mcdpgErrorView

        val idleView: IdleView
            get() = binding.idleView

        open var playerManager: PlayerManager? = null

        val videoView: VideoView
            get() = binding.videoview

        var previousFullscreen = false

        /**
         * Returns the current [VideoAmaliaMediaSource] of this video view.
         * Returns null if no media source is currently set.
         */
        val source: VideoAmaliaMediaSource?
            get() = videoView.source as? VideoAmaliaMediaSource

        val recommendations: RecommendationsView
            get() = binding.recos

        private var previousState: ContentState? = null

        /**
         * Returns true whenever the view is inside a native context,
         * returns false otherwise.
         */
        open fun isNativeContext() = true

        /**
         * Returns true whenever the controls are currently shown.
         * There are several other factors at play here, but we just care if we treat
         * our own controls as visible or not.
         */
        internal fun isControlsVisible() = controls.playerSkin?.isVisible() ?: false

        /**
         * Connects a given mediasource to the video and control components.
         * Optionally, the [playerKey] can be overridden. If it is not provided,
         * by default the [source uniqueIdentifier][mediaSource.uniqueIdentifier] is used.
         * The [callback] can be used to create dynamic mediasources for the given [mediaSource].
         *
         * @param mediaSource Source of the video
         * @param playerKey overrides the internal used video player
         * @param callback handles video source results coming from the [mediaSource]
         */
        open fun setSource(
            mediaSource: VideoAmaliaMediaSource?,
            playerKey: String? = mediaSource?.uniqueIdentifier,
            callback: SourceResolverCallback? = null,
        ) {
            setSource(
                mediaSource = mediaSource,
                playerKey = playerKey,
                callback = callback,
                preAutoPlayCheck = null,
                playWithAuthCheck = null,
            )
        }

        /**
         * Has a similar behaviour as [setSource] except it also takes [preAutoPlayCheck] and
         * [playWithAuthCheck] arguments.
         */
        internal fun setSource(
            mediaSource: VideoAmaliaMediaSource?,
            playerKey: String? = mediaSource?.uniqueIdentifier,
            callback: SourceResolverCallback? = null,
            preAutoPlayCheck: (suspend (PlayerManager) -> Boolean)?,
            playWithAuthCheck: (suspend (PlayerManager) -> Unit)?,
        ) {
            // A null source does not unset the player; it releases everything instead, so passing
            // null is the way to tear this view down.
            mediaSource?.let {
                // An explicit null key falls back to the source identifier, matching the default
                // parameter.
                val key = playerKey ?: it.uniqueIdentifier

                // Hook up player manager for proper video playback
                val playerManager = playerManagerPool.getLegacyPlayerVideo(key, preAutoPlayCheck)
                // A previous player manager for a different key stops calling back into this view;
                // it may be shared with other views, so it is not released here.
                val previousManager = this.playerManager
                if (previousManager != null && previousManager.key != key) {
                    previousManager.removeStateListener(this)
                }
                this.playerManager = playerManager
                // Registers this view for state, cue and format callbacks, which drive
                // keep-screen-on, subtitles and aspect ratio.
                playerManager.addStateListener(this)

                // Hook up video view
                videoView.setSource(it, callback)

                // Setup idle (preview) view
                idleView.setControlledVideoViewKt(this)
                // The same checks given to the pool are passed here, so the idle preview enforces
                // the same gate before starting playback.
                idleView.setSourceKt(it, preAutoPlayCheck, playWithAuthCheck)

                // Setup error view
                errorView.setPlayerManagerKt(playerManager)

                // Setup controls with video view
                controls.setVideoView(videoView)

                // Hook up ad preview
                setupAdContainer(playerManager)

                // Hook up recommendations
                setupRecommendations(it)

                // Clickout to intercept from overlay components
                clickout.setControlledVideoView(this)

                // Hook up clickout with control show/hide
                controls.setControlVisibilityChangeListener(clickout)
            } ?: run {
                // Release, when no source is provided
                release()
            }
        }

        private fun setupAdContainer(playerManager: PlayerManager) {
            // The ad view is attached at the video view's stack index, so an index changed in a
            // subclass init, as in fullscreen, is already in effect.
            playerManager.addAdView(videoView.stackIndex, adVideoViewContainer)
        }

        private fun setupRecommendations(mediaSource: VideoAmaliaMediaSource) {
            // When disabled, the recommendations view is hidden but keeps any earlier enabled flag
            // or link to this view.
            if (mediaSource.controlOptions.recommendationsEnabled) {
                recommendations.isRecommendationsEnabled = true
                recommendations.setControlledVideoView(this)
            } else {
                recommendations.isVisible = false
            }
        }

        /**
         * Cleanup the playerManager object and release the player event listeners
         */
        fun release() {
            // The manager reference is kept after release, so onAttachedToWindow may still read
            // its video format.
            playerManager?.release()

            videoView.release()
            idleView.release()
            errorView.release()
            recommendations.release()
            clickout.release()

            // Subtitles are hidden and cleared so cues from the released source do not linger;
            // this also initialises the lazy view if it was never used.
            subtitles.run {
                isVisible = false
                setCues(null)
            }
        }

        // Layout params may have been rebuilt while detached, so the last known aspect ratio is
        // applied again.
        override fun onAttachedToWindow() {
            super.onAttachedToWindow()

            // Reapply the known video format when the view gets attached again
            playerManager?.videoFormat?.let {
                onVideoFormatChanged(it)
            }
        }

        override fun onAdProgressChanged(progress: Progress) {
            // Ad progress is not tracked by this view
        }

        override fun onStateChanged(state: ContentState) {
            val isReady = state is ContentState.Ready
            val isFetchingOrBuffering = state is ContentState.Fetching || state is ContentState.Buffering

            // Fetching and buffering count as playing so the screen stays on while the player is
            // waiting for data.
            val isPlaying = isReady || isFetchingOrBuffering
            val isPlayingAd =
                state.adState is AdState.Ready ||
                    state.adState is AdState.Fetching ||
                    state.adState is AdState.Buffering
            // Ad playback keeps the screen on even while content is paused.
            keepScreenOn = isPlaying || isPlayingAd

            // Show the controls when playback stops while ready or buffering
            if (isReady || state is ContentState.Buffering) {
                // Active -> Pause
                if (previousState?.isPlaying == true && !state.isPlaying) {
                    controls.show()
                }
            }

            // Stored after the comparison so the next update compares against this state.
            previousState = state
        }

        override fun onUiStateChanged(uiState: UIState) {
            previousFullscreen = uiState.isFullscreen
        }

        override fun onCues(cues: List<Cue>) {
            subtitles.run {
                // Any cue update makes subtitles visible again after a release hid them.
                isVisible = true
                setCues(cues)
            }
        }

        // Assumes the video view sits in a ConstraintLayout; the ratio string, for example
        // 1.7777778 for 16:9, sets height from width.
        override fun onVideoFormatChanged(videoFormat: VideoFormat) {
            (videoView.layoutParams as ConstraintLayout.LayoutParams)
                .apply {
                    dimensionRatio = videoFormat.widthAspectRatio.toString()
                }.also {
                    // Reassigning layout params and forcing child layout applies the new ratio
                    // immediately.
                    videoView.layoutParams = it
                    forceLayoutChildren(this@ControlledVideoView)
                }
        }
    }
