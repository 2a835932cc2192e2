/*
 * Binds one episode row of the podcast playlist from an immutable item state, with a click
 * callback supplied by the caller. populate writes the title and a subtitle built by a
 * Koin-provided provider. It then sets the play icon, the audio indicator and the circular
 * progress from the item's State, and dims completed titles. The id is tied to the episode while
 * the hash follows the whole state, so the same episode with a new state can be detected as
 * changed.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component

import android.view.View
import android.widget.TextView
import com.google.android.material.progressindicator.CircularProgressIndicator
import nl.garnolin.mcdpg.amalia.common.view.recycler.wrapper.BaseItemWrapper
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.podcast.ui.R
import nl.garnolin.mcdpg.amalia.podcast.ui.databinding.McdpgHolderPodcastPlaylistItemBinding
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.model.AmaliaPodcastPlaylistItemState
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.model.AmaliaPodcastPlaylistItemState.State

/**
 * [BaseItemWrapper] to show/bind the state of an episode item in the podcast playlist.
 */
internal class AmaliaPodcastPlaylistItemWrapper(
    private val item: AmaliaPodcastPlaylistItemState,
    private val onClick: () -> Unit
) : BaseItemWrapper<McdpgHolderPodcastPlaylistItemBinding>(
    layout = R.layout.mcdpg_holder_podcast_playlist_item,
    1
),
    AmaliaKoinComponent {

    companion object {
        private const val CIRCULAR_PROGRESS_MAX = 100
        private const val ALPHA_OPAQUE = 1.0f
        private const val ALPHA_HALF_TRANSPARENT = 0.5f
    }

    override fun contentId(): String = item.data.mcId

    /**
     * The hash is the whole state's hashCode, so it changes only when that hashCode changes,
     * unlike contentId which stays fixed per episode.
     */
    override fun contentHash(): String = item.hashCode().toString()

    /**
     * Resolved from Koin on first use, which is the first populate call, not at construction.
     */
    private val podcastPlaylistSubtitleProvider: AmaliaPodcastPlaylistSubtitleProvider by lazy {
        getKoin().get<AmaliaPodcastPlaylistSubtitleProvider>()
    }

    /**
     * The indicator is visible in every state except Stopped, but it animates only while Playing.
     * Paused and Loading show it still.
     */
    private fun AmaliaPodcastPlaylistAudioIndicator.bindAudioIndicatorIconState(state: State) {
        when (state) {
            State.Stopped -> this.visibility = View.GONE
            State.Playing,
            State.Paused,
            State.Loading -> this.visibility = View.VISIBLE
        }

        when (state) {
            State.Stopped -> this.stop()
            State.Playing -> this.start()
            State.Paused,
            State.Loading -> this.stop()
        }
    }

    /**
     * This is the inverse of the indicator's visibility: the play icon shows only when Stopped.
     */
    private fun View.bindPlayIconState(state: State) {
        when (state) {
            State.Stopped -> this.visibility = View.VISIBLE
            State.Playing,
            State.Paused,
            State.Loading -> this.visibility = View.GONE
        }
    }

    /**
     * Progress is shown only for a Stopped row. For example, a playthroughFraction of 0.37 gives
     * 37, and toInt truncates, so 0.999 gives 99. A completed episode gives 100, and any active
     * state gives 0.
     */
    private fun CircularProgressIndicator.setProgressState(item: AmaliaPodcastPlaylistItemState) {
        // show full progress for a `Completed` episode.
        val value = when (item.state) {
            State.Stopped ->
                when {
                    item.data.isCompleted -> CIRCULAR_PROGRESS_MAX
                    else -> (item.data.playthroughFraction * CIRCULAR_PROGRESS_MAX).toInt()
                }
            State.Paused,
            State.Playing,
            State.Loading -> 0
        }
        // max is set before the progress so the value is read against 100.
        max = CIRCULAR_PROGRESS_MAX
        setProgressCompat(value, true)
    }

    /**
     * Completed episodes get a title at 0.5 alpha and all others at 1.0, so a recycled view never
     * keeps the old alpha.
     */
    private fun TextView.setHalfTransparent(toggle: Boolean) {
        alpha = if (toggle) ALPHA_HALF_TRANSPARENT else ALPHA_OPAQUE
    }

    override fun populate(binding: McdpgHolderPodcastPlaylistItemBinding) {
        super.populate(binding)
        // The listener is set again on each bind, so a reused view calls this wrapper's onClick
        // and not an earlier one's.
        binding.root.setOnClickListener { onClick() }
        binding.titleText.text = item.data.title
        binding.subtitleText.text = podcastPlaylistSubtitleProvider.provide(
            listOf(item.data.lengthText, item.data.dateText),
            item.data.isPremium
        )
        binding.playIcon.bindPlayIconState(item.state)
        binding.audioIndicatorIcon.bindAudioIndicatorIconState(item.state)
        binding.progressCircular.setProgressState(item)
        binding.titleText.setHalfTransparent(item.data.isCompleted)
    }
}
