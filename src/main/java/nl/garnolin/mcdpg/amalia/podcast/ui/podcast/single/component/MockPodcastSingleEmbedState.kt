/*
 * Holds one fixed PodcastSingleEmbedState shared by every preview. Each duration carries its
 * millis, clock text and spoken text together: 65_000 ms is 1:05 and 1_800_000 ms is 30:00.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component

import nl.garnolin.mcdpg.amalia.model.AmaliaAccessibleDuration
import nl.garnolin.mcdpg.amalia.podcast.ui.R

/**
 * Fixed sample state for the footer previews: a premium, not bookmarked episode 1:05 into 30:00.
 */
internal object MockPodcastSingleEmbedState {
    val default = PodcastSingleEmbedState(
        isPremium = true,
        premiumResId = R.drawable.mcdpg_ic_premium_game,
        isLive = false,
        position = AmaliaAccessibleDuration(timeMillis = 65_000, formattedText = "1:05", contentDescription = "1 minute 5 seconds"),
        duration = AmaliaAccessibleDuration(timeMillis = 1_800_000, formattedText = "30:00", contentDescription = "30 minutes"),
        isBookmarkEnabled = true,
        isBookmarked = false,
    )
}
