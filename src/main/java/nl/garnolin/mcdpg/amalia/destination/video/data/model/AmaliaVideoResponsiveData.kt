/*
 * Holds one video tile's display data and turns it into the bar or square tile form, copying every
 * field unchanged so either layout shows the same video.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoAuthLevel

data class AmaliaVideoResponsiveData(
    val id: String,
    val isPlaying: Boolean = false,
    val title: String,
    val imageUrl: String,
    val duration: Long?,
    val link: AmaliaVideoNavLink,
    val authLevel: AmaliaVideoAuthLevel,
    val teaserMetaData: AmaliaVideoTeaserMetaData,
) : AmaliaVideoTileComponent {

    /**
     * Arguments are positional and must follow the target constructor's order; swapping the String
     * fields id, title and imageUrl would still compile.
     */
    fun toVideoBarData(): AmaliaVideoBarData =
        AmaliaVideoBarData(
            id,
            title,
            imageUrl,
            duration,
            isPlaying,
            link,
            authLevel,
            teaserMetaData,
        )

    fun toVideoSquareData(): AmaliaVideoSquareData =
        AmaliaVideoSquareData(
            id,
            title,
            imageUrl,
            duration,
            isPlaying,
            link,
            authLevel,
            teaserMetaData,
        )
}
