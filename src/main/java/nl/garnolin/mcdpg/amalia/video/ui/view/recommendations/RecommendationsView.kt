/*
 * An overlay that, while a MyChannels source plays, fetches recommendations near the end of the
 * content and shows up to four tiles plus a replay control when playback completes. A state
 * listener registered on the player manager drives both steps: progress updates may start a fetch,
 * and state changes either show the overlay on completion or hide it. The recommendations state
 * moves from Idle to Loading, then to Success, or back to Idle on failure. Nothing happens until a
 * player manager is set. Tapping a tile releases the current player and loads the chosen
 * production into the controlled video view.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.recommendations

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import nl.garnolin.mcdpg.amalia.assets.setMcdpgFont
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.model.ProductionInfo
import nl.garnolin.mcdpg.amalia.model.Recommendations
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.resolve.SourceResolverCallback
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.Progress
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.video.ui.AmaliaVideoUiModule
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgRecoOverlayViewBinding
import nl.garnolin.mcdpg.amalia.video.ui.view.combined.ControlledVideoView
import nl.garnolin.mcdpg.amalia.video.ui.view.fonts.AmaliaVideoUiFontsProvider
import org.koin.core.component.inject

public class RecommendationsView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), AmaliaKoinComponent {

    /**
     * Checked by both the fetch and the show paths; while false nothing is fetched or shown, but
     * non-completed states still hide the view.
     */
    public var isRecommendationsEnabled: Boolean = false

    private val binding: McdpgRecoOverlayViewBinding = McdpgRecoOverlayViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Resolved lazily from the global Koin context, so it is first read when deciding whether to
     * fetch.
     */
    private val videoUiModule: AmaliaVideoUiModule by lazy {
        AmaliaKoinContext.getInstance().requireKoin("Inject koin instances").get<AmaliaVideoUiModule>()
    }

    private val fontsProvider: AmaliaVideoUiFontsProvider by inject()

    private val viewModel: RecommendationsViewModel by inject()
    private var controlledVideoView: ControlledVideoView? = null
    private var playerManager: PlayerManager? = null
    /**
     * Written by the fetch callback and read when playback completes, so what is shown depends on
     * whether the fetch finished first.
     */
    private var recommendationsState: RecommendationsState = RecommendationsState.Idle
    /**
     * Video i fills tile i; videos past the fourth are ignored, and a tile with no matching video
     * keeps its previous content.
     */
    private val tiles: List<RecommendationTile> by lazy {
        listOf(binding.recoTile1, binding.recoTile2, binding.recoTile3, binding.recoTile4)
    }

    /**
     * Empty means nothing has been filled yet; release resets it so the next recommendations
     * always refill the tiles.
     */
    public var currentFillHash: String = ""

    private val playerStateListener: DefaultStateListener = object : DefaultStateListener {
        override fun onProgressChanged(progress: Progress) {
            super.onProgressChanged(progress)
            maybeFetchRecommendations(progress)
        }

        override fun onStateChanged(state: ContentState) {
            super.onStateChanged(state)
            // Any other state, such as playback restarted by replay, hides the overlay again.
            if (state is ContentState.Completed) {
                maybeShowRecommendations()
            } else {
                visibility = View.GONE
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding.replayText.setMcdpgFont(fontsProvider.recommendations)
    }

    /**
     * The manager is set first, so the state listener is registered before the view is stored.
     */
    public fun setControlledVideoView(controlledVideoView: ControlledVideoView) {
        setPlayerManager(controlledVideoView.videoView.playerManager)
        this.controlledVideoView = controlledVideoView
    }

    /**
     * Null only clears the field; a non-null manager gets the state listener added.
     */
    public fun setPlayerManager(pm: PlayerManager?) {
        playerManager = pm
        pm?.addStateListener(playerStateListener)
    }

    /**
     * Resetting the hash and the state lets the next source fetch and fill from scratch.
     */
    public fun release() {
        viewModel.release()
        playerManager?.release()
        playerManager?.removeStateListener(playerStateListener)
        playerManager = null
        currentFillHash = ""
        recommendationsState = RecommendationsState.Idle
    }

    private fun maybeFetchRecommendations(progress: Progress) {
        if (!isRecommendationsEnabled) return
        val manager = playerManager ?: return
        val state = manager.contentState ?: return
        if (shouldFetchRecommendations(progress, state)) fetchRecommendations()
    }

    private fun maybeShowRecommendations() {
        if (!isRecommendationsEnabled) return
        // If the content completes while the fetch is still running, the overlay stays hidden,
        // because a later Success does not show it until the next Completed state.
        when (val ss = recommendationsState) {
            is RecommendationsState.Idle, is RecommendationsState.Loading -> {
                visibility = View.GONE
            }
            is RecommendationsState.Success -> {
                visibility = View.VISIBLE
                binding.replay.setOnClickListener {
                    playerManager?.play()
                }
                // The empty listener consumes taps so they do not reach the player beneath the
                // overlay.
                binding.container.setOnClickListener { /* Capture ALL the touches */ }
                val recommendations = ss.recommendations
                val recommendationsHash = recommendations.createHash()
                // The view is already visible and the replay listener is set, so an unchanged or
                // empty hash only skips refilling the tiles.
                if (recommendationsHash.isEmpty() || recommendationsHash == currentFillHash) return
                currentFillHash = recommendationsHash
                val videos = recommendations.videos
                tiles.forEachIndexed { index, tile ->
                    videos.getOrNull(index)?.let { fillRecommendationTile(tile, it) }
                }
            }
        }
    }

    private fun fetchRecommendations() {
        val manager = playerManager ?: return
        val mediaSource = manager.contentState.mediaSource as? MyChannelsMediaSource ?: return
        // Set before the call so that progress ticks during the request do not start a second
        // fetch.
        recommendationsState = RecommendationsState.Loading
        viewModel.getRecommendations(mediaSource, { manager.setSource(mediaSource) }, { result: AmaliaResult<Recommendations> ->
            when (result) {
                is AmaliaResult.Success -> {
                    recommendationsState = RecommendationsState.Success(result.value)
                }
                is AmaliaResult.Failure -> {
                    // Returning to Idle lets the next progress tick inside the loading window
                    // retry.
                    recommendationsState = RecommendationsState.Idle
                }
            }
        })
    }

    private fun fillRecommendationTile(tile: RecommendationTile, productionInfo: ProductionInfo) {
        tile.productionInfo = productionInfo
        tile.setOnClickListener {
            // Releasing first detaches the listener and clears the manager and state, so the
            // overlay starts fresh for the chosen production.
            release()
            MyChannelsMediaSource(mcId = productionInfo.id).let { myChannelsMediaSource ->
                controlledVideoView?.setSource(
                    mediaSource = myChannelsMediaSource,
                    playerKey = myChannelsMediaSource.uniqueIdentifier,
                    callback = object : SourceResolverCallback {
                        override fun onSourceResolved(resolvedMediaSource: AmaliaMediaSource) {
                            // After release the player manager field is cleared, so the manager of
                            // the controlled view is taken again before the new source plays.
                            controlledVideoView?.let { setPlayerManager(it.videoView.playerManager) }
                            playerManager?.play()
                        }
                    },
                )
            }
        }
    }

    private fun supportsRecommendations(mediaSource: AmaliaMediaSource?): Boolean =
        mediaSource is MyChannelsMediaSource

    /**
     * All three must hold. For example, with an offset of 10 and 8 remaining, a MyChannels source
     * fetches unless a request is in flight; a Success state does not block it, so later ticks can
     * fetch again.
     */
    private fun shouldFetchRecommendations(progress: Progress, state: ContentState): Boolean {
        return supportsRecommendations(state.mediaSource) &&
            recommendationsState !is RecommendationsState.Loading &&
            progress.remaining < videoUiModule.settings.recommendationsLoadingOffset
    }
}
