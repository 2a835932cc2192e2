package nl.garnolin.mcdpg.amalia.destination.video.data.model

/**
 * Data representation of a tag in Video
 */
data class AmaliaVideoTagData(
    /**
     * The label that needs to be shown
     */
    val title: String?,
    val iconName: String?,
    val link: AmaliaVideoNavLink,
)
