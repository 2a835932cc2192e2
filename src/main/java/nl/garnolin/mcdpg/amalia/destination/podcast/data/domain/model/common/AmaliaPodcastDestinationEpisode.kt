/*
 * Holds one episode as shown in podcast destination lists. The getters derive minutes, progress
 * state and a 0–1 fraction from progress and duration each time they are read.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.common

import nl.garnolin.mcdpg.amalia.ext.toMinutes

data class AmaliaPodcastDestinationEpisode(
    val id: String,
    val title: String,
    val subtitle: String?,
    val description: String?,
    val imageUrl: String,
    val shareUrl: String?,
    val season: Int?,
    val episode: Int?,
    val progress: Long,
    val duration: Long,
    val isPremium: Boolean,
    val isBookmarked: Boolean,
    val showDescription: Boolean,
    val usage: Usage,
    val publicationTimestamp: Long?,
) {
    /**
     * Set by the mapper that built the episode.
     */
    enum class Usage {
        BOOKMARK,
        CONTINUE_LISTENING,
        MISC,
    }

    val durationMin: Int
        get() = duration.toMinutes()

    val hasProgress: Boolean
        get() = progress > 0

    /**
     * A duration of 0 yields 0, and progress 90 against a duration of 60 clamps to 1.
     */
    val progressFraction: Float
        get() = if (duration == 0L) 0f else (progress.toFloat() / duration).coerceIn(0f, 1f)

    val remainingMin: Int
        get() = (duration - progress).toMinutes()
}
