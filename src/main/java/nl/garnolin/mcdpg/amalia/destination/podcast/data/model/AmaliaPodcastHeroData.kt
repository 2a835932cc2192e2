package nl.garnolin.mcdpg.amalia.destination.podcast.data.model

/**
 * The hero of a podcast page. The description comes as HTML, as plain text, or both; the call to
 * action, when given, labels the play button.
 */
public data class AmaliaPodcastHeroData(
    val title: String,
    val description: String?,
    val descriptionHtml: String?,
    val imageUrl: String,
    val backgroundImageUrl: String,
    val callToActionText: String?,
) : AmaliaPodcastComponent
