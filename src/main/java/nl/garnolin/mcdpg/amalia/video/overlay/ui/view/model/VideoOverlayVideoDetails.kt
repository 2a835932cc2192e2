/*
 * Holds a video's title and publication timestamp; either may be null.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui.view.model

data class VideoOverlayVideoDetails(
    val title: String?,
    val publicationTimestamp: Long?
)
