package nl.garnolin.mcdpg.amalia.media.data.playback.model

/**
 * A history item that has been started but not finished.
 *
 * @property id The media id.
 * @property progressFraction Listened part, from 0 to 1.
 */
public data class HistoryItemInProgress(
    val id: String,
    val sourceType: String,
    val progressFraction: Float,
)
