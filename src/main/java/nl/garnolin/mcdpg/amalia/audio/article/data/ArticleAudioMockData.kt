/*
 * Holds fixed sample values for the article audio feature: one item, and a ready state whose
 * playback is paused. Both are built once, when the object is first accessed.
 */
package nl.garnolin.mcdpg.amalia.audio.article.data

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import nl.garnolin.mcdpg.amalia.audio.article.domain.model.ArticleAudioItem
import nl.garnolin.mcdpg.amalia.audio.article.ui.model.MCDPGArticleAudioPlaybackState
import nl.garnolin.mcdpg.amalia.audio.article.ui.model.MCDPGArticleAudioState

object ArticleAudioMockData {
    /**
     * The duration goes through kotlin.time, so 100 seconds becomes 100000 milliseconds.
     */
    val item: ArticleAudioItem = ArticleAudioItem(
        id = "1234abcd",
        title = "Als het aan Apple ligt gaat deze nieuwste gadget de wereld veranderen",
        audioUrl = "",
        durationMs = 100.toDuration(DurationUnit.SECONDS).inWholeMilliseconds,
    )

    val stateSuccess = MCDPGArticleAudioState.Ready(
        10000L,
        MCDPGArticleAudioPlaybackState.Paused,
    )
}
