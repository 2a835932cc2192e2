package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component

import androidx.annotation.DrawableRes
import nl.garnolin.mcdpg.amalia.model.AmaliaAccessibleDuration

/**
 * What the single-episode embed's footer shows: the premium badge, the progress of a non-live episode and the
 * bookmark toggle when bookmarking is on.
 */
data class PodcastSingleEmbedState(
    val isPremium: Boolean,
    @DrawableRes val premiumResId: Int,
    val isLive: Boolean,
    val position: AmaliaAccessibleDuration,
    val duration: AmaliaAccessibleDuration,
    val isBookmarkEnabled: Boolean,
    val isBookmarked: Boolean,
)
