/*
 * Shows a player control overlay whose buttons, progress bar, live label and dim layer follow the
 * state of a bound PlayerManager. bindWith stores the manager and registers the skin as its state
 * listener. Each onStateChanged then refreshes every view and rebuilds the click listeners around
 * that state. Showing the controls posts an auto-hide runnable on visibilityHandler after the
 * module's controlsHideInterval. A seekbar drag pauses both that timer and progress updates.
 * Colours come from the usecase and are applied again whenever the media source identifier
 * changes.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import nl.garnolin.mcdpg.amalia.assets.AmaliaResources
import nl.garnolin.mcdpg.amalia.assets.setMcdpgFont
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.common.view.seekbar.AmaliaSeekbar
import nl.garnolin.mcdpg.amalia.common.view.seekbar.OnSeekChangeListener
import nl.garnolin.mcdpg.amalia.common.view.seekbar.SeekParams
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.di.injectAmaliaModule
import nl.garnolin.mcdpg.amalia.ext.toHHmSS
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.player.common.playerusecase.NativeOverlayUsecase
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.ext.setMuted
import nl.garnolin.mcdpg.amalia.player.compat.router.AmaliaRouter
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.isLive
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.Progress
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.UIState
import nl.garnolin.mcdpg.amalia.util.platform.device.HardwareInfo
import nl.garnolin.mcdpg.amalia.video.ui.AmaliaVideoUiModule
import nl.garnolin.mcdpg.amalia.video.ui.R
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgContentControlsSkinDefaultBinding
import nl.garnolin.mcdpg.amalia.video.ui.tracking.VideoUiInteractionTracking
import nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins.component.QualityToggleUIComponent
import nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins.component.SubtitleUIComponent
import nl.garnolin.mcdpg.amalia.video.ui.view.fonts.AmaliaVideoUiFontsProvider

import org.koin.core.component.inject

public class NativeOverlayUsecasePlayerSkin @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PlayerSkin, DefaultStateListener, AmaliaKoinComponent {
    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * FrameLayout during construction.
     */
    private val binding = McdpgContentControlsSkinDefaultBinding.inflate(LayoutInflater.from(context), this, true)

    private val uiModule: AmaliaVideoUiModule by injectAmaliaModule()

    private val fontsProvider: AmaliaVideoUiFontsProvider by inject()

    private val stringProvider: StringProvider by inject()

    private val amaliaResources: AmaliaResources by inject()

    /**
     * Holds the media source identifier seen by the previous handleTheme call, so the theme is
     * applied again only when a different source arrives.
     */
    private var lastMediaSource: String = ""

    /**
     * Reset to TYPE on every onStateChanged.
     */
    override var type: String = TYPE

    /**
     * Assigning a usecase applies its colours at once; a null usecase leaves the current colours
     * unchanged.
     */
    public var usecase: NativeOverlayUsecase? = null
        set(value) {
            field = value

            applyTheme()
        }

    /**
     * Every post and removal of the auto-hide runnable goes through this handler; it uses the main
     * looper, so the runnable runs on the UI thread.
     */
    public var visibilityHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Hides only while content is playing and no seekbar drag is active, so paused or dragged
     * controls stay on screen when the timer fires.
     */
    private val hide = Runnable {
        try {
            if (playerManager?.contentState?.isPlaying == true && !isTrackingSeekbar) {
                hide()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Resolved eagerly at construction, unlike the delegated injections; used only to choose the
     * fullscreen startup mode.
     */
    private val hardwareInfo: HardwareInfo =
        AmaliaKoinContext.instance.requireKoin("Inject koin instances").get()

    private val interactionTracking: VideoUiInteractionTracking by inject()

    /**
     * Created lazily on the first bindWith, which hands it the player manager.
     */
    private val subtitleComponent by lazy {
        SubtitleUIComponent(binding.toggleSubtitles)
    }

    private val qualityComponent by lazy {
        QualityToggleUIComponent(binding.toggleQuality)
    }

    /**
     * Connects seekbar gestures to the player and suspends auto-hide while the thumb is held.
     */
    public val seekbarListener: OnSeekChangeListener = object : OnSeekChangeListener {
        override fun onSeeking(seekParams: SeekParams) {
            // Only user drags rewrite the position text here; onProgressChanged writes it during
            // playback.
            if (seekParams.fromUser) {
                binding.progress.text = toHHmSS(seekParams.progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: AmaliaSeekbar) {
            // While set, this flag blocks onProgressChanged from moving the thumb and stops the
            // hide runnable from hiding; the pending hide is cancelled as well.
            isTrackingSeekbar = true
            visibilityHandler.removeCallbacks(hide)
            notifyControlClicked(playerManager, Control.SeekStart)
        }

        override fun onStopTrackingTouch(seekBar: AmaliaSeekbar) {
            // Seeks to the released position, clears the drag flag and then restarts the auto-hide
            // countdown.
            playerManager?.seek(seekBar.progress)
            isTrackingSeekbar = false
            visibilityHandler.postDelayed(hide, uiModule.settings.controlsHideInterval)

            notifyControlClicked(playerManager, Control.SeekRelease)
        }
    }

    /**
     * This PlayerManager is used to interact with the player
     */
    private var playerManager: PlayerManager? = null

    /**
     * Set in bindWith to the container's visibility callback; while it is null, visibility changes
     * are not reported.
     */
    private var notifyControlsContainerVisibilityChange: ((Boolean) -> Unit)? = null

    /**
     * Tints the play/pause and replay icons; handlePlayPauseState applies the tint again after it
     * swaps the image.
     */
    public var iconColor: Int = 0
        set(value) {
            field = value

            binding.playPause.setColorFilter(value)
            binding.replay.setColorFilter(value)
        }

    /**
     * Derived from the media source in onStateChanged; chooses the stop or pause icon, the live
     * indicator or the seekbar, and which play/pause click behaviour is used.
     */
    public var isLive: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }
        }

    public var isTrackingSeekbar: Boolean = false

    /**
     * Logical visibility flag of this skin, separate from the View's own visibility;
     * toggleVisibility reads it for its default argument.
     */
    private var isVisible: Boolean = false

    override fun isVisible(): Boolean = isVisible

    /**
     * Only stores the flag; no view changes and no timer.
     */
    override fun setVisible(visible: Boolean) {
        isVisible = visible
    }

    /**
     * Tints the play/pause and replay backgrounds and sets the seekbar colours, using primaryColor
     * twice followed by the white and white_80 resources.
     */
    public var primaryColor: Int = 0
        set(value) {
            field = value

            ColorStateList.valueOf(value).let {
                binding.playPause.backgroundTintList = it
                binding.replay.backgroundTintList = it
            }

            binding.seekbar.setRoundedCorners(true)
            binding.seekbar.setColors(
                primaryColor,
                primaryColor,
                amaliaResources.getColor(R.color.white),
                amaliaResources.getColor(R.color.white_80)
            )
        }

    /**
     * Registers the seekbar listener and sets fonts and localized texts once; all state-dependent
     * content is set later by the handlers.
     */
    init {
        binding.seekbar.setOnSeekChangeListener(seekbarListener)

        binding.unmuteText.setMcdpgFont(fontsProvider.volumeLabel)
        binding.progress.setMcdpgFont(fontsProvider.duration)
        binding.progressionSeperator.setMcdpgFont(fontsProvider.duration)
        binding.duration.setMcdpgFont(fontsProvider.duration)
        binding.liveIndicatorText.setMcdpgFont(fontsProvider.liveIndicator)

        binding.liveIndicatorText.text = stringProvider(StringKey.Media.Playback.Live)
        binding.unmuteText.text = stringProvider(StringKey.Media.Video.UnMute)
    }

    /**
     * Assigns through the colour setters so that each assignment updates its views; with no
     * usecase it does nothing.
     */
    private fun applyTheme() {
        usecase?.let {
            primaryColor = it.primaryColor
            iconColor = it.iconColor
        }
    }

    /**
     * Tablet-sized devices enter fullscreen only from the controls; other devices can also enter
     * it by rotation. The string is passed to AmaliaRouter.requestFullscreen.
     */
    private val overlayFullscreenStartupMode: String
        get() = when (hardwareInfo.isTabletSize()) {
            true -> "STARTUP_MODE_FROM_CONTROLS"
            false -> "STARTUP_MODE_FROM_CONTROLS_OR_ROTATION"
        }

    /**
     * Forces the controls on screen in Idle and Completed; other states leave their visibility as
     * it is.
     */
    private fun handleContainerState(state: ContentState) {
        when (state) {
            is ContentState.Idle, is ContentState.Completed -> {
                show()
            }

            is ContentState.Fetching -> {
                // Nothing to do
            }

            is ContentState.Ready -> {
                // Nothing to do
            }
            else -> {}
        }
    }

    /**
     * The icon follows the manager's UI state rather than the passed state. The button stays
     * invisible, keeping its layout space, while nothing is playable.
     */
    private fun handleFullscreenState(state: ContentState) {
        binding.fullscreen.setImageResource(
            if (isFullscreen()) R.drawable.mcdpg_ic_fullscreen_exit else R.drawable.mcdpg_ic_fullscreen_enter
        )
        binding.fullscreen.isInvisible =
            (state is ContentState.Idle || state is ContentState.Fetching || state is ContentState.Completed)
    }

    /**
     * In Idle, Fetching and Completed both mute controls are hidden. Otherwise the toggle is
     * shown, and the alternate unmute view appears only while muted.
     */
    private fun handleMuteUnmuteState(state: ContentState) {
        binding.toggleMute.setImageResource(
            if (state.isMuted) R.drawable.mcdpg_ic_volume_off else R.drawable.mcdpg_ic_volume_on
        )
        if (state is ContentState.Idle || state is ContentState.Fetching || state is ContentState.Completed) {
            binding.unmuteAlt.isInvisible = true
            binding.toggleMute.isInvisible = true
        } else {
            if (state is ContentState.Completed) {
                binding.unmuteAlt.isInvisible = true
            } else {
                binding.unmuteAlt.isInvisible = !state.isMuted
            }
            binding.toggleMute.isVisible = true
        }
    }

    /**
     * Fetching hides the button, Idle shows it only when a media source is present, Ready shows
     * it, and any other state such as Completed hides it.
     */
    private fun handlePlayPauseState(state: ContentState) {
        when (state) {
            is ContentState.Fetching -> {
                binding.playPause.isInvisible = true
            }

            is ContentState.Idle -> {
                if (state.mediaSource != null) {
                    binding.playPause.isVisible = true
                } else {
                    binding.playPause.isInvisible = true
                }
            }

            is ContentState.Ready -> {
                binding.playPause.isVisible = true
            }

            else -> {
                binding.playPause.isInvisible = true
            }
        }

        // Outside fullscreen the scale is reset to 1; in fullscreen it is left as it is.
        if (!isFullscreen()) {
            binding.playPause.scaleX = 1F
            binding.playPause.scaleY = 1F
        }

        // Shows a play icon when not playing; while playing, live content shows stop and other
        // content shows pause.
        binding.playPause.setImageResource(
            if (!state.isPlaying) {
                R.drawable.mcdpg_ic_play
            } else {
                if (isLive) R.drawable.mcdpg_ic_stop else R.drawable.mcdpg_ic_pause
            }
        )

        binding.playPause.setColorFilter(iconColor)
    }

    /**
     * On-demand content shows the position and seekbar and hides the live label; live content does
     * the reverse. Both are hidden in Idle, Fetching and Completed.
     */
    private fun handleProgressContainerState(state: ContentState) {
        if (!isLive) {
            binding.progressContainer.isInvisible =
                (state is ContentState.Idle || state is ContentState.Fetching || state is ContentState.Completed)
            binding.seekbar.isInvisible = (state is ContentState.Idle || state is ContentState.Fetching || state is ContentState.Completed)
            binding.liveContainer.isInvisible = true
        } else {
            binding.liveContainer.isInvisible = state is ContentState.Idle || state is ContentState.Fetching || state is ContentState.Completed
            binding.progressContainer.isInvisible = true
            binding.seekbar.isInvisible = true
        }
    }

    /**
     * Replay is shown only once playback has completed.
     */
    private fun handleReplayState(state: ContentState) {
        if (state is ContentState.Completed) {
            binding.replay.isVisible = true
        } else {
            binding.replay.isInvisible = true
        }
    }

    /**
     * Uses black_00 in Idle and Completed and black_60p in every other state.
     */
    private fun handleShaderState(state: ContentState) {
        when (state) {
            is ContentState.Idle, is ContentState.Completed -> {
                binding.shader.setBackgroundColor(amaliaResources.getColor(R.color.black_00))
            }

            else -> {
                binding.shader.setBackgroundColor(amaliaResources.getColor(R.color.black_60p))
            }
        }
    }

    /**
     * Example: after a state with identifier "a", another "a" state skips applyTheme, while a
     * following "b" state applies it again. A missing source counts as an empty identifier.
     */
    private fun handleTheme(state: ContentState) {
        val mediaSourceId = state.mediaSource?.uniqueIdentifier ?: ""

        if (mediaSourceId != lastMediaSource) {
            applyTheme()
        }

        lastMediaSource = mediaSourceId
    }

    /**
     * False when there is no manager or no content state.
     */
    private fun isFullscreen() = playerManager?.contentState?.ui?.isFullscreen ?: false

    /**
     * Listeners are rebuilt on every state change because each lambda captures that state; a click
     * acts on the state from the last change, not the state at click time.
     */
    private fun setupClickListeners(state: ContentState) {
        setupPlayPauseClickListener(state)
        setupReplayClickListener(state)
        setupContainerClickListener(state)
        setupMuteUnmuteClickListener(state)
        setupFullScreenClickListener()
    }

    /**
     * Every tap first toggles the controls. Idle, paused Ready and Completed then start playback,
     * with Completed reported as Replay; a playing Ready state only toggles.
     */
    private fun setupContainerClickListener(state: ContentState) {
        val containerClickListener = OnClickListener {
            toggleVisibility()
            if (state is ContentState.Idle) {
                playerManager?.play()

                notifyControlClicked(playerManager, Control.Play)
            } else if (state is ContentState.Ready) {
                if (!state.isPlaying) {
                    playerManager?.play()

                    notifyControlClicked(playerManager, Control.Play)
                }
            } else if (state is ContentState.Completed) {
                playerManager?.play()

                notifyControlClicked(playerManager, Control.Replay)
            }
        }

        binding.controlsContainer.setOnClickListener(containerClickListener)
        binding.hotspot.setOnClickListener(containerClickListener)
    }

    /**
     * Hides the controls first. Entering reports the control, tracks it and asks the router for
     * fullscreen; exiting only reports the control.
     */
    private fun setupFullScreenClickListener() {
        binding.fullscreen.setOnClickListener {
            hide()

            if (!isFullscreen()) {
                notifyControlClicked(playerManager, Control.FullscreenEnter)

                // Track interaction
                val contentState = playerManager?.contentState ?: ContentState.Idle()
                // Without a manager or state, a new Idle state is tracked instead.
                interactionTracking.onClickToFullscreenFromOverlay(contentState)
                AmaliaRouter.requestFullscreen(playerManager, overlayFullscreenStartupMode)
            } else {
                notifyControlClicked(playerManager, Control.FullscreenExit)
            }
        }
    }

    /**
     * The toggle sets the opposite of the captured muted flag. The alternate unmute listener is
     * assigned only when that state is muted, and it also shows the controls again, which restarts
     * the hide timer.
     */
    private fun setupMuteUnmuteClickListener(state: ContentState) {
        binding.toggleMute.setOnClickListener {
            if (state.isMuted) {
                notifyControlClicked(playerManager, Control.VolumeOn)
            } else {
                notifyControlClicked(playerManager, Control.VolumeOff)
            }
            playerManager?.setMuted(!state.isMuted)
        }

        if (state.isMuted) {
            binding.unmuteAlt.setOnClickListener {
                notifyControlClicked(playerManager, Control.VolumeOnAlt)

                playerManager?.setMuted(false)
                show()
            }
        }
    }

    /**
     * Ready and playing pauses; Ready and paused hides the controls and plays; Idle shows the
     * controls and plays; any other state only reports the click. Live content reports Stop rather
     * than Pause.
     */
    private fun setupPlayPauseClickListener(state: ContentState) {
        if (!isLive) {
            binding.playPause.setOnClickListener {
                notifyControlClicked(playerManager, if (state.isPlaying) Control.Pause else Control.Play)

                if (state is ContentState.Ready) {
                    if (state.isPlaying) {
                        playerManager?.pause()
                    } else {
                        hide()
                        playerManager?.play()
                    }
                } else if (state is ContentState.Idle) {
                    show()
                    playerManager?.play()
                }
            }
        } else {
            binding.playPause.setOnClickListener {
                notifyControlClicked(playerManager, if (state.isPlaying) Control.Stop else Control.Play)

                if (state is ContentState.Ready) {
                    if (state.isPlaying) {
                        playerManager?.pause()
                    } else {
                        hide()

                        // Resuming live content passes Long.MIN_VALUE to seek before play;
                        // on-demand resume does not seek.
                        playerManager?.seek(Long.MIN_VALUE)
                        playerManager?.play()
                    }
                } else if (state is ContentState.Idle) {
                    show()
                    playerManager?.play()
                }
            }
        }
    }

    /**
     * Reports Replay on every click but restarts playback only from Completed.
     */
    private fun setupReplayClickListener(state: ContentState) {
        binding.replay.setOnClickListener {
            notifyControlClicked(playerManager, Control.Replay)

            if (state is ContentState.Completed) {
                playerManager?.play()
            }
        }
    }

    /**
     * The visibility callback is stored even without a manager; with no manager the skin keeps a
     * null manager and registers nothing.
     */
    override fun bindWith(controlsContainer: ControlsContainer) {
        notifyControlsContainerVisibilityChange = controlsContainer::notifyControlsVisibilityChange
        val playerManager = controlsContainer.video?.playerManager
        this.playerManager = playerManager
        if (playerManager == null) return
        playerManager.addStateListener(this)
        subtitleComponent.setPlayerManager(playerManager)
        qualityComponent.setPlayerManager(playerManager)
    }

    override fun hide() {
        toggleVisibility(false)
    }

    /**
     * Ignored during a drag so the thumb is not pulled away from the finger. Secondary progress is
     * bufferedProgress multiplied by duration.
     */
    override fun onProgressChanged(progress: Progress) {
        if (!isTrackingSeekbar) {
            binding.seekbar.setMax(progress.duration)

            binding.seekbar.progress = progress.position
            binding.seekbar.secondaryProgress = progress.bufferedProgress * progress.duration

            binding.progress.text = toHHmSS(progress.position)
            binding.duration.text = toHHmSS(progress.duration)
            // The separator text is assigned only here, once progress is known.
            binding.progressionSeperator.text = "/"
        }
    }

    /**
     * isLive is set first because the play/pause, progress and click handlers read it; the theme
     * check runs last.
     */
    override fun onStateChanged(state: ContentState) {
        this.isLive = state.mediaSource?.isLive() ?: false
        type = TYPE

        handleMuteUnmuteState(state)
        handlePlayPauseState(state)
        handleReplayState(state)
        handleContainerState(state)
        handleFullscreenState(state)
        handleProgressContainerState(state)
        handleShaderState(state)
        setupClickListeners(state)
        handleTheme(state)
    }

    /**
     * A UI state change such as entering fullscreen only re-registers the fullscreen listener, and
     * that listener reads isFullscreen when clicked.
     */
    override fun onUiStateChanged(uiState: UIState) {
        setupFullScreenClickListener()
    }

    /**
     * When the window becomes visible with content loaded but paused, the controls are shown so
     * the user can resume.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == VISIBLE) {
            val playerManager = this.playerManager
            val contentState = playerManager?.contentState
            if (contentState is ContentState.Ready && !contentState.isPlaying) {
                show()
            }
        }
    }

    /**
     * Changes the whole view's visibility and notifies the container, but does not touch the
     * isVisible flag or the hide timer.
     */
    override fun setVisibility(isVisible: Boolean) {
        visibility = if (isVisible) VISIBLE else INVISIBLE
        notifyControlsContainerVisibilityChange?.invoke(isVisible)
    }

    override fun show() {
        toggleVisibility(true)
    }

    /**
     * Without an argument it flips the current flag; for example, visible controls become
     * invisible and the pending hide is cancelled. Any pending hide is cancelled first, and a new
     * one is posted only when showing.
     */
    public fun toggleVisibility(visible: Boolean = !isVisible) {
        isVisible = visible

        binding.controlsContainer.isInvisible = !visible
        notifyControlsContainerVisibilityChange?.invoke(visible)

        visibilityHandler.removeCallbacks(hide)
        if (isVisible) {
            visibilityHandler.postDelayed(hide, uiModule.settings.controlsHideInterval)
        }

        // The play/pause view is forced visible on every toggle, even if a state handler had made
        // it invisible, such as during Fetching; it stays hidden when Completed or Idle without a
        // media source.
        val currentState = playerManager?.contentState
        binding.playPause.isInvisible = currentState is ContentState.Completed ||
            (currentState is ContentState.Idle && currentState.mediaSource == null)
    }

    public companion object {
        /**
         * Reported through type and set again on each state change.
         */
        public const val TYPE: String = "Default"
    }
}
