/*
 * Title and date of a video, with the date held as ready text.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.data

data class VideoInfo(
    val title: String,
    val dateText: String
)
