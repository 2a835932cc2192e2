/*
 * Immutable display state for one embedded podcast player; playback times come in milliseconds and
 * their text forms are derived once at construction.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component

import androidx.annotation.DrawableRes
import nl.garnolin.mcdpg.amalia.common.view.seekbar.state.AmaliaSeekbarViewState
import nl.garnolin.mcdpg.amalia.ext.toHHmSS
import nl.garnolin.mcdpg.amalia.podcast.ui.R as PodcastUiResources

/**
 * Only premiumIndicator lacks a default, so each instance needs a drawable resource id for it.
 */
data class AmaliaPodcastSingleEmbedViewState(
    @DrawableRes val premiumIndicator: Int,
    val title: String? = null,
    val subtitle: String? = null,
    val thumbnailUrl: String? = null,
    val timePositionMillis: Long = 0,
    val durationMillis: Long = 0,
    val seekbar: AmaliaSeekbarViewState = AmaliaSeekbarViewState(),
    val isLive: Boolean = false,
    val isPlaying: Boolean = false,
    val isLoading: Boolean = false,
    val isLoadingAuthGate: Boolean = false,
    val isFinished: Boolean = false,
    val isPremiumContent: Boolean = false,
    val liveIndicatorText: String = "",
    val bookmarkState: BookmarkState? = null
) {
    /**
     * The image defaults to the add-bookmark drawable whatever isBookmarked is.
     */
    data class BookmarkState(
        val isBookmarked: Boolean = false,
        @DrawableRes
        val image: Int = PodcastUiResources.drawable.mcdpg_ic_podcast_bookmark_add,
        val text: String = ""
    )

    /**
     * Derived in the body, so excluded from equals, yet copy(timePositionMillis = ...) reruns the
     * constructor and recomputes it.
     */
    val timePosition: String = timePositionMillis.toHHmSS()
    val durationText: String = durationMillis.toHHmSS()
}
