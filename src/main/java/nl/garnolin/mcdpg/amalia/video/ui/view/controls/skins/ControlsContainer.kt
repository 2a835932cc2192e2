/*
 * A FrameLayout overlay that reacts to player content-state changes by updating a loader, a
 * thumbnail, a duration label and the active player skin. setVideoView registers it as a state
 * listener on the video's player manager. Each onStateChanged then asks PlayerSkinFactory for a
 * skin and recomputes the loader, thumbnail, duration and skin visibility, in that order.
 * lastState carries the previous state into the next call, where thumbnail visibility depends on
 * it. Visibility changes of the controls are forwarded to at most one registered listener.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import nl.garnolin.mcdpg.amalia.assets.setMcdpgFont
import nl.garnolin.mcdpg.amalia.common.view.ext.loadUrl
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.ext.toHHmSS
import nl.garnolin.mcdpg.amalia.model.ProductionInfo
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getDuration
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getProductionInfo
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.isLive
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.ProductionMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgControlsContainerAmaliaBinding
import nl.garnolin.mcdpg.amalia.video.ui.view.fonts.AmaliaVideoUiFontsProvider
import nl.garnolin.mcdpg.amalia.video.ui.view.video.VideoView
import org.koin.core.component.inject

class ControlsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), DefaultStateListener, AmaliaKoinComponent {

    val binding: McdpgControlsContainerAmaliaBinding
    /**
     * Assigning a non-null skin binds it to this container at once; assigning null stores it
     * without any call.
     */
    var playerSkin: PlayerSkin? = null
        set(value) {
            field = value
            value?.bindWith(this)
        }
    var video: VideoView? = null
    /**
     * Written only at the end of onStateChanged, so during an update it still holds the previous
     * state.
     */
    var lastState: ContentState? = null
    private val fontsProvider by inject<AmaliaVideoUiFontsProvider>()
    private var controlVisibilityListener: AmaliaControlsContainerVisibilityListener? = null

    var onPlayerSkinCreated: (() -> Unit)? = null

    init {
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
        binding = McdpgControlsContainerAmaliaBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // fontsProvider is injected lazily through Koin and is resolved here on first access.
        binding.durationLabel.setMcdpgFont(fontsProvider.duration)
    }

    private fun isLoadingState(state: ContentState) =
        state is ContentState.Buffering || state is ContentState.Fetching

    private fun isLoadingState(state: AdState) =
        state is AdState.Buffering || state is AdState.Fetching

    private fun updateControlsVisibility(contentState: ContentState) {
        // The skin is hidden only while an ad is Buffering or Ready; every other ad state,
        // including Fetching, shows it.
        val visible = !(contentState.adState is AdState.Buffering || contentState.adState is AdState.Ready)
        playerSkin?.setVisibility(visible)
    }

    private fun updateDurationContainerState(state: ContentState) {
        // Visibility must be set before the text, because the text update runs only when the
        // duration container is visible.
        updateDurationContainerVisibility(state)
        updateDurationContainerText(state)
    }

    private fun updateDurationContainerText(state: ContentState) {
        if (binding.duration.isVisible) {
            val duration = state.mediaSource.getDuration()
            // A non-positive duration, for example 0, clears the label and hides the container
            // instead of showing "0".
            if (duration > 0) {
                binding.durationLabel.text = duration.toHHmSS()
            } else {
                binding.durationLabel.text = ""
                binding.duration.visibility = View.INVISIBLE
            }
        }
    }

    private fun updateDurationContainerVisibility(state: ContentState) {
        // Without a skin, or with the Ziggo skin, the duration never shows, whatever the state.
        if (playerSkin == null || playerSkin is ZiggoUsecasePlayerSkin) {
            binding.duration.visibility = View.INVISIBLE
            return
        }

        when {
            state.adState is AdState.Ready || state.adState is AdState.Buffering -> {
                // In this branch adState is Ready or Buffering, so the inner test fails and the
                // result is INVISIBLE.
                binding.duration.visibility =
                    if (state.adState is AdState.Fetching || state.adState is AdState.Idle) View.VISIBLE else View.INVISIBLE
            }

            else -> {
                // Outside ad playback, the duration shows only before playback (Idle) or after it
                // (Completed).
                binding.duration.visibility = when (state) {
                    is ContentState.Idle -> View.VISIBLE
                    is ContentState.Completed -> View.VISIBLE
                    else -> View.INVISIBLE
                }
            }
        }
    }

    private fun updateLoaderState(state: ContentState) {
        // The loader shows if either the content or the ad is buffering or fetching.
        val isLoading = isLoadingState(state) || isLoadingState(state.adState)
        if (isLoading) {
            binding.loaderContainer.visibility = View.VISIBLE
        } else {
            binding.loaderContainer.visibility = View.INVISIBLE
        }
    }

    private fun updatePlayerSkin(skin: PlayerSkin) {
        // The property setter already calls bindWith, so the skin is bound here and again on the
        // next line before the callback fires.
        playerSkin = skin
        skin.bindWith(this)
        onPlayerSkinCreated?.invoke()
    }

    private fun updateThumbnailImage(state: ContentState) {
        // The image is not reloaded during playback states.
        if (state is ContentState.Ready || state is ContentState.Buffering) {
            return
        }

        when (val mediaSource = state.mediaSource) {
            is UrlMediaSource -> {
                // post defers loading until layout has run, so width holds the measured size
                // passed to buildUrl.
                binding.thumbnail.post {
                    val imageWidth = binding.thumbnail.width

                    mediaSource.thumbnailImage?.let {
                        binding.thumbnail.loadUrl(it.buildUrl(imageWidth))
                    } ?: run {
                        // Without a thumbnailImage, the plain thumbnail URL is used, or an empty
                        // string if that is null too.
                        binding.thumbnail.loadUrl(mediaSource.thumbnail ?: "")
                    }
                }
            }

            is MyChannelsMediaSource -> {
                // Either extra or productionInfo may be null; the nullable receiver then does
                // nothing.
                mediaSource.extra?.productionInfo.setThumbnailImageFromProductionInfo(this)
            }

            is ProductionMediaSource -> {
                mediaSource.getProductionInfo().setThumbnailImageFromProductionInfo(this)
            }
            else -> {}
        }
    }

    /**
     * A null receiver does nothing; missing image data loads an empty URL.
     */
    private fun ProductionInfo?.setThumbnailImageFromProductionInfo(container: ControlsContainer) {
        if (this != null) {
            container.binding.thumbnail.post {
                val imageWidth = container.binding.thumbnail.width
                container.binding.thumbnail.loadUrl(image?.buildUrl(imageWidth) ?: "")
            }
        } else {
            null
        }
    }

    private fun updateThumbnailVisibility(state: ContentState) {
        val visible = when {
            // Inside this branch the result is true for ad Fetching or Buffering and false for ad
            // Ready.
            state.adState is AdState.Ready || state.adState is AdState.Buffering || state.adState is AdState.Fetching ->
                state.adState is AdState.Idle || state.adState is AdState.Fetching || state.adState is AdState.Buffering
            else -> {
                if (state is ContentState.Idle ||
                    state is ContentState.Fetching ||
                    state is ContentState.Completed
                ) {
                    true
                } else {
                    if (state is ContentState.Buffering) {
                        // A rebuffer right after Ready keeps the thumbnail hidden over the video;
                        // Fetching then Buffering shows it.
                        lastState !is ContentState.Ready
                    } else {
                        // stalled at LIVE
                        isLive() && !state.isPlaying
                    }
                }
            }
        }
        binding.thumbnail.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun isLive(): Boolean {
        // Returns false when the video, its player manager or its source is missing.
        return video?.playerManager?.src?.isLive() ?: false
    }

    /**
     * Propagate controls visibility status change to the listener
     */
    internal fun notifyControlsVisibilityChange(isVisible: Boolean) {
        // The change is dropped when no listener is set.
        controlVisibilityListener?.onControlsContainerVisibilityChanged(isVisible)
    }

    override fun onStateChanged(state: ContentState) {
        // A skin and an early duration update happen only when the factory returns one; the
        // duration is recomputed at the end regardless.
        PlayerSkinFactory.create(this, state)?.let {
            updatePlayerSkin(it)
            updateDurationContainerState(state)
        }
        updateLoaderState(state)
        updateThumbnailVisibility(state)
        updateThumbnailImage(state)
        updateDurationContainerState(state)
        updateControlsVisibility(state)

        // Stored last, so the thumbnail update above compared against the previous state.
        lastState = state
    }

    internal fun setControlVisibilityChangeListener(listener: AmaliaControlsContainerVisibilityListener) {
        // Replaces any earlier listener; only one is held.
        this.controlVisibilityListener = listener
    }

    fun setVideoView(videoView: VideoView) {
        video = videoView
        // Without a player manager, the video is stored but no state updates will arrive and the
        // skin is not rebound.
        videoView.playerManager?.let {
            it.addStateListener(this)
            playerSkin?.bindWith(this)
        }
    }

    fun show() {
        // Does nothing until a skin has been created.
        playerSkin?.show()
    }
}
