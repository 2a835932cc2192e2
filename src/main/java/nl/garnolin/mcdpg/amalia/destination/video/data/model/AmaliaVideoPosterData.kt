package nl.garnolin.mcdpg.amalia.destination.video.data.model

/**
 * Video poster model.
 *
 * @property showId Id of the show the poster is linked to.
 * @property title Title to display in poster.
 * @property label Label to display in poster.
 * @property imageUrl URL of the image for the poster.
 * @property link Link to Video/Show target page.
 * @property teaserMetaData Video teaser meta data.
 */
public data class AmaliaVideoPosterData(
    public val showId: String,
    public val title: String?,
    public val label: String?,
    public val imageUrl: String,
    public val link: AmaliaVideoNavLink,
    public val teaserMetaData: AmaliaVideoTeaserMetaData,
) : AmaliaVideoTileComponent
