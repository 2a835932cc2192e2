/*
 * Holds fixed sample values for the article audio UI: an item, a duration, and a paused Ready
 * state that reuses that duration.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view

import kotlin.time.Duration.Companion.seconds
import nl.garnolin.mcdpg.amalia.audio.article.data.domain.model.AmaliaArticleAudioItem
import nl.garnolin.mcdpg.amalia.audio.article.ui.model.MCDPGArticleAudioPlaybackState
import nl.garnolin.mcdpg.amalia.audio.article.ui.model.MCDPGArticleAudioState
import nl.garnolin.mcdpg.amalia.model.AmaliaAccessibleDuration

internal object ArticleAudioMockData {
    /**
     * Title and URL are empty, and the duration is 100 seconds in milliseconds, which is 100000.
     */
    val item = AmaliaArticleAudioItem(
        title = "",
        audioUrl = "",
        duration = 100.seconds.inWholeMilliseconds,
    )

    val accessibleDuration = AmaliaAccessibleDuration(
        timeMillis = 3000,
        formattedText = "0:03",
        contentDescription = "3 seconds"
    )

    /**
     * This Ready state's remaining time is the 3000 ms duration above, shown as "0:03".
     */
    val stateSuccess = MCDPGArticleAudioState.Ready(
        remainingDuration = accessibleDuration,
        playbackState = MCDPGArticleAudioPlaybackState.Paused
    )
}
