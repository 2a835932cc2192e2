package nl.garnolin.mcdpg.amalia.destination.podcast.ui.share

/**
 * What a podcast page asks to share: the link, its title and, where there is one, the image shown
 * with it.
 */
data class ShareRequest(
    val url: String,
    val title: String,
    val imageUrl: String?,
)
