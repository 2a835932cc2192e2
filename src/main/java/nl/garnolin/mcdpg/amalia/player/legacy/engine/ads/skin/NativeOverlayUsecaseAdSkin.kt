/*
 * Draws ad playback controls (play/pause, mute, fullscreen) over the player and keeps them in step
 * with a PlayerManagerLegacy it listens to as a state listener. Content state changes choose
 * whether the controls container is shown and which buttons the media source allows. Ad state
 * changes swap the play/pause and mute icons and rebind their click handlers, and UI state changes
 * refresh the fullscreen button. Clicks go back through the bound manager: tracking callbacks
 * first, then the ad player or mute call. The four views are also handed to the IMA SDK as
 * friendly obstructions.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.skin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.FriendlyObstruction
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory

import java.util.ArrayList

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.player.legacy.engine.R
import nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.AdPlayerManager
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.core.AmaliaRouterLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.databinding.McdpgAdSkinEmbedBinding
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.UIState
import nl.garnolin.mcdpg.amalia.util.platform.device.HardwareInfo
import nl.garnolin.mcdpg.amalia.util.platform.ext.forceLayoutChildren

/**
 * Ad skin overlay with play/pause, mute and fullscreen controls, shown while an ad is ready.
 */
class NativeOverlayUsecaseAdSkin @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), AdSkin, DefaultStateListener {
    /**
     * Resolved from the Koin container when the view is constructed; it is used only to pick the
     * fullscreen startup mode.
     */
    private val hardwareInfo: HardwareInfo =
        AmaliaKoinContext.instance.requireKoin("Inject koin instances").get()
    /**
     * Set once an ad reports a CLICKED event and never reset here.
     */
    private var clickedReadMore: Boolean = false
    /**
     * Starts false, so the first show() makes the container visible. A hide() before any show()
     * returns early and leaves the container as the layout inflated it.
     */
    var isVisible = false

    var source: AmaliaMediaSource? = null
        set(value) {
            field = value
            // Subscribes to whichever manager is already bound and replays its current content
            // state right away, so button visibility matches the new source without waiting for
            // the next change.
            playerManager?.apply {
                addStateListener(this@NativeOverlayUsecaseAdSkin)
                onStateChanged(contentState)
            }
        }

    var playerManager: PlayerManagerLegacy? = null

    private val binding: McdpgAdSkinEmbedBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Attaching to this FrameLayout makes the inflated controls its children.
        binding = McdpgAdSkinEmbedBinding.inflate(inflater, this, true)
    }

    /**
     * Return the fullscreen startup mode based on the current device's screen size.
     */
    private fun getOverlayFullscreenStartupMode(): String {
        // Tablets only enter fullscreen from the controls, while other devices may also enter it
        // by rotation.
        return if (hardwareInfo.isTabletSize()) {
            "STARTUP_MODE_FROM_CONTROLS"
        } else {
            "STARTUP_MODE_FROM_CONTROLS_OR_ROTATION"
        }
    }

    override fun bindWith(playerManager: PlayerManagerLegacy) {
        // Removing from the manager bound before stops the skin from staying registered there, or
        // twice when bindWith is called again with the same manager.
        this@NativeOverlayUsecaseAdSkin.playerManager?.removeStateListener(this@NativeOverlayUsecaseAdSkin)
        this@NativeOverlayUsecaseAdSkin.playerManager = playerManager
        this@NativeOverlayUsecaseAdSkin.playerManager?.addStateListener(this@NativeOverlayUsecaseAdSkin)
    }

    private fun handleButtonVisibility(state: ContentState) {
        // Only the Ready ad state shows the controls container; every other ad state hides it.
        if (state.adState is AdState.Ready) show() else hide()

        val mediaSource = state.mediaSource
        val controls = mediaSource?.controlOptions

        // The button is hidden only when both the media source and its control options exist and
        // fullscreen is explicitly disabled. A missing source or missing options leave it visible.
        if (mediaSource != null && controls != null && !controls.fullscreenEnabled) {
            // Fullscreen is disabled
            binding.adSkinFullscreen.visibility = GONE
            // Re-lays out the children after the button becomes GONE so the remaining buttons take
            // up the freed space.
            forceLayoutChildren()
        } else {
            binding.adSkinFullscreen.visibility = VISIBLE
        }

        // Here only an explicit false hides the button. A null controlOptions makes the comparison
        // false, so play/pause stays visible.
        if (mediaSource != null && mediaSource.controlOptions?.playPauseEnabled == false) {
            // PlayPause disabled
            binding.adSkinPlayPause.visibility = GONE
            forceLayoutChildren()
        } else {
            binding.adSkinPlayPause.visibility = VISIBLE
        }
    }

    private fun handleFullscreenState() {
        // The icon shows the action a click would take: exit while fullscreen, enter otherwise.
        binding.adSkinFullscreen.setImageResource(
            if (isFullscreen()) R.drawable.mcdpg_ic_ad_fullscreen_exit else R.drawable.mcdpg_ic_ad_fullscreen_enter
        )
        binding.adSkinFullscreen.setOnClickListener {
            // isFullscreen() is read again at click time, so the branch follows the manager's
            // current UI state rather than the state when the listener was set.
            if (!isFullscreen()) {
                notifyControlClicked(
                    playerManager = playerManager,
                    control = Control.FullscreenEnter
                )
                // Only entering fullscreen asks the router to switch. Exiting just reports the
                // control click.
                AmaliaRouterLegacy.requestFullscreen(playerManager, getOverlayFullscreenStartupMode())
            } else {
                notifyControlClicked(
                    playerManager = playerManager,
                    control = Control.FullscreenExit
                )
            }
        }
    }

    /**
     * With no bound manager, no content state or no UI state, this counts as not fullscreen.
     */
    private fun isFullscreen() =
        playerManager?.contentState?.ui?.isFullscreen ?: false

    fun hide() {
        toggleVisibility(visibility = false)
    }

    override fun notifyControlClicked(playerManager: PlayerManagerLegacy?, control: Control) {
        // Forwards to the default behaviour inherited from AdSkin without adding anything.
        super.notifyControlClicked(playerManager, control)
    }

    override fun onAdStateChanged(key: String, adState: AdState) {
        // Both handlers are rebound on every ad state change, so a later click acts on the newest
        // AdState received.
        updatePlayPauseState(adState)
        updateMuteState(adState)

        if (adState.adEvent == AdEvent.AdEventType.CLICKED.toString()) {
            clickedReadMore = true
        }
    }

    override fun onStateChanged(state: ContentState) {
        handleButtonVisibility(state)
    }

    override fun onUiStateChanged(uiState: UIState) {
        handleFullscreenState()
    }

    fun show() {
        toggleVisibility(visibility = true)
    }

    /**
     * Toggle the visibility of the ad playback controls.
     */
    private fun toggleVisibility(visibility: Boolean = !isVisible) {
        // Repeated calls with the same value do nothing, so repeated Ready or non-Ready states do
        // not reapply visibility.
        if (isVisible == visibility) {
            return
        } else {
            isVisible = visibility
        }

        // INVISIBLE keeps the container's layout space, so hiding the controls does not shift
        // surrounding views.
        binding.adPlaybackControlsContainer.visibility = if (visibility) VISIBLE else INVISIBLE
    }

    /**
     * Update the mute button for the given ad state.
     */
    private fun updateMuteState(adState: AdState) {
        binding.adSkinMute.setImageResource(
            if (adState.isMuted) {
                R.drawable.mcdpg_ic_ad_volume_off
            } else {
                R.drawable.mcdpg_ic_ad_volume_on
            }
        )
        // Register callback for handling mute click.
        binding.adSkinMute.setOnClickListener {
            // Reads the property once so the tracking call and the mute call both use the same
            // manager.
            val playerManager = playerManager

            if (adState.isMuted) {
                playerManager?.stateMachine?.tracking?.onUnmuteAdClicked()
            } else {
                playerManager?.stateMachine?.tracking?.onMuteAdClicked()
            }

            // Flips the mute value captured with this listener. For example, if the last state had
            // isMuted = true, the click tracks an unmute and calls setMuted(false).
            playerManager?.setMuted(!adState.isMuted)
        }
    }

    /**
     * Update the play/pause button for the given ad state.
     */
    private fun updatePlayPauseState(adState: AdState) {
        binding.adSkinPlayPause.setImageResource(
            if (adState.isPlaying) {
                R.drawable.mcdpg_ic_ad_pause
            } else {
                R.drawable.mcdpg_ic_ad_play
            }
        )

        // Register callback for handling play pause click.
        binding.adSkinPlayPause.setOnClickListener {
            // Fetched at click time, so an ad player that the manager attaches later is still
            // reached.
            val adPlayerManager = getAdPlayerManager()
            val playerManager = playerManager

            // The captured isPlaying chooses the action: a playing ad is paused, and otherwise
            // maybePlay is asked to resume it.
            if (adState.isPlaying) {
                playerManager?.stateMachine?.tracking?.onPauseAdClicked()
                adPlayerManager?.pause()
            } else {
                playerManager?.stateMachine?.tracking?.onPlayAdClicked()
                adPlayerManager?.maybePlay()
            }
        }
    }

    // Convenience accessor
    internal fun getAdPlayerManager(): AdPlayerManager? {
        return playerManager?.adPlayerManager
    }

    /**
     * Each control view and their container are registered as VIDEO_CONTROLS friendly
     * obstructions. This lets the IMA SDK's viewability measurement treat them as player controls
     * and not as content covering the ad.
     */
    override fun provideFriendlyObstructions(): ArrayList<FriendlyObstruction> {
        val obstructions = arrayListOf<FriendlyObstruction>()

        with(binding) {
            obstructions.add(
                ImaSdkFactory.getInstance().createFriendlyObstruction(
                    adSkinPlayPause,
                    FriendlyObstructionPurpose.VIDEO_CONTROLS,
                    "This is the players playback toggle button"
                )
            )
            obstructions.add(
                ImaSdkFactory.getInstance().createFriendlyObstruction(
                    adSkinFullscreen,
                    FriendlyObstructionPurpose.VIDEO_CONTROLS,
                    "This is the players fullscreen toggle button"
                )
            )
            obstructions.add(
                ImaSdkFactory.getInstance().createFriendlyObstruction(
                    adSkinMute,
                    FriendlyObstructionPurpose.VIDEO_CONTROLS,
                    "This is the players mute toggle button"
                )
            )
            obstructions.add(
                ImaSdkFactory.getInstance().createFriendlyObstruction(
                    adPlaybackControlsContainer,
                    FriendlyObstructionPurpose.VIDEO_CONTROLS,
                    "This is the players ad controls container"
                )
            )
        }

        return obstructions
    }
}
