/*
 * Hosts the overlay's video player view and recommendation list, and turns player content and ad
 * state callbacks into the optional listeners that callers set. setSource swaps the player and
 * registers this view as state listener on the new PlayerManager. From then on, onStateChanged
 * sends the playing item's title and date to the list once fetched, and reports the first frame
 * once per player key, item starts, completion, mute and each state change. release detaches the
 * listener and releases the video view.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.isVisible

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.model.NetworkState
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaIllegalStateException
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.compat.router.AmaliaRouter
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getTitle
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.ext.isShowingAd
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.video.overlay.data.getDisplayDate
import nl.garnolin.mcdpg.amalia.video.overlay.data.OverlayRecommendation
import nl.garnolin.mcdpg.amalia.video.overlay.data.VideoInfo
import nl.garnolin.mcdpg.amalia.video.overlay.databinding.McdpgVideoOverlayContentViewBinding

import org.koin.core.component.inject

/**
 * Contains basic recommendation functionality:
 * - A presentation slide with the title and publish date of the playing item.
 * - A list of recommended items.
 */
internal class VideoOverlayContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), DefaultStateListener, AmaliaKoinComponent {

    private var onContentStateChangeListener: ((ContentState) -> Unit)? = null
    private var onItemStartedListener: ((String, ContentState) -> Unit)? = null
    private var onVideoFirstFrameDisplayed: ((VideoAmaliaMediaSource) -> Unit)? = null
    private var onVideoComplete: ((VideoAmaliaMediaSource) -> Unit)? = null
    private var onMute: ((Boolean) -> Unit)? = null

    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child.
     */
    private val binding: McdpgVideoOverlayContentViewBinding =
        McdpgVideoOverlayContentViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val monitor: Monitor by inject()

    // Player key for which the first frame has already been reported
    private var lastPlayerKeyFirstFrameDisplayed: String? = null

    /**
     * Read from the video view on each access; every null read sends an
     * AmaliaIllegalStateException to the monitor, so callers using ?. still log a missing manager.
     */
    private val playerManager: PlayerManager?
        get() = binding.video.playerManager.also {
            reportExceptionIfNeeded(it)
        }

    /**
     * Null when there is no manager or when its source is not a VideoAmaliaMediaSource.
     */
    val source: VideoAmaliaMediaSource?
        get() = playerManager?.src as? VideoAmaliaMediaSource

    private fun reportExceptionIfNeeded(playerManager: PlayerManager?) {
        if (playerManager == null) {
            val exception =
                AmaliaIllegalStateException("Expected PlayerManager is null")
            monitor.sendException(exception)
        }
    }

    private fun MyChannelsMediaSource.toVideoInfo(): VideoInfo? {
        // Returns null until the source has finished fetching, so title and date appear only once
        // metadata is Ready.
        return if (fetchState == NetworkState.Ready) {
            VideoInfo(getTitle(), getDisplayDate())
        } else null
    }

    private fun updateViewData(source: MyChannelsMediaSource) {
        // When not ready, the info already shown stays in place.
        val videoInfo = source.toVideoInfo() ?: return
        binding.recommendationRecyclerView.setVideoInfo(videoInfo)
    }

    fun release() {
        playerManager?.removeStateListener(this)
        binding.video.release()
    }

    override fun onStateChanged(state: ContentState) {
        // States whose media source is not a MyChannelsMediaSource are ignored entirely, including
        // the content-state and mute listeners below.
        val source = state.mediaSource as? MyChannelsMediaSource ?: return
        updateViewData(source)
        when (state) {
            is ContentState.Ready -> {
                // Fires at most once per player key and never during an ad: two Ready states for
                // key "a" report once, and a Ready during an ad does not record the key, so the
                // later content Ready still reports.
                if (!state.isShowingAd() && lastPlayerKeyFirstFrameDisplayed != state.playerKey) {
                    onVideoFirstFrameDisplayed?.invoke(source)
                    lastPlayerKeyFirstFrameDisplayed = state.playerKey
                }
                // Unlike the first-frame callback, this fires on every Ready state and passes the
                // manager's key and current content state rather than the state argument.
                playerManager?.apply {
                    onItemStartedListener?.invoke(key, contentState)
                }
            }
            is ContentState.Completed -> {
                onVideoComplete?.invoke(source)
            }
            else -> Unit
        }
        onContentStateChangeListener?.invoke(state)
        onMute?.invoke(state.isMuted)
    }

    override fun onAdStateChanged(key: String, adState: AdState) {
        // The key parameter is not used; this.key refers to the manager's own key.
        playerManager?.apply {
            if (adState is AdState.Ready) {
                // The start of an ad also counts as an item start, so a listener may be called for
                // the ad and again for the content.
                onItemStartedListener?.invoke(this.key, contentState)
            }
        }
    }

    fun openFullscreenByRotation() {
        // Does nothing when no manager exists.
        playerManager?.also {
            AmaliaRouter.requestFullscreen(
                it,
                "STARTUP_MODE_FROM_CONTROLS_OR_ROTATION"
            )
        }
    }

    fun setSource(playerKey: String, source: VideoAmaliaMediaSource) {
        // Reads the view's manager directly rather than through the property, so a missing manager
        // before the first source is not reported; the old player is released and detached so it
        // stops calling back into this view.
        binding.video.playerManager?.release()
        binding.video.playerManager?.removeStateListener(this)
        binding.video.setSource(source, playerKey, null)
        // Goes through the property, so a null manager after setting the source is reported.
        playerManager?.addStateListener(this)
    }

    fun markLoadingRecommendations() {
        binding.recommendationRecyclerView.setLoadingRecommendations(true)
    }

    fun setLargeThumbnails(largeThumbnails: Boolean) {
        binding.recommendationRecyclerView.setLargeThumbnails(largeThumbnails)
        // The spacer is visible only with large thumbnails.
        binding.spacer.isVisible = largeThumbnails
    }

    fun setOnItemStartedListener(onItemStartStarted: ((String, ContentState) -> Unit)?) {
        onItemStartedListener = onItemStartStarted
    }

    fun setOnContentStateChangedListener(
        onContentStateChangeListener: ((ContentState) -> Unit)?
    ) {
        this.onContentStateChangeListener = onContentStateChangeListener
    }

    fun setOnMuteListener(onMute: ((Boolean) -> Unit)?) {
        this.onMute = onMute
    }

    fun setOnRecommendationClickedListener(listener: ((OverlayRecommendation) -> Unit)?) {
        binding.recommendationRecyclerView.setOnRecommendationClickedListener(listener)
    }

    fun setRecommendations(recommendations: List<OverlayRecommendation>) {
        binding.recommendationRecyclerView.apply {
            // Clears the loading flag set by markLoadingRecommendations before the list is shown.
            setLoadingRecommendations(false)
            setRecommendations(recommendations)
        }
    }

    fun setOnVideoCompleteListener(onVideoComplete: ((VideoAmaliaMediaSource) -> Unit)?) {
        this.onVideoComplete = onVideoComplete
    }

    fun setOnVideoFirstFrameDisplayedListener(onVideoFirstFrameDisplayed: ((VideoAmaliaMediaSource) -> Unit)?) {
        this.onVideoFirstFrameDisplayed = onVideoFirstFrameDisplayed
    }
}
