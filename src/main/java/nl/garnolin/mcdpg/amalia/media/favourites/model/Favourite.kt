package nl.garnolin.mcdpg.amalia.media.favourites.model

import kotlinx.serialization.Serializable

/**
 * A saved favourite (a podcast series or a video show), stored on the device.
 *
 * @property id Id of the series or show.
 * @property posterUrlOrSymbol Poster image URL.
 * @property contentType Number of items the series or show holds, when known.
 * @property mountpointName The mountpoint the show page is opened under.
 */
@Serializable
public data class Favourite(
    val id: String,
    val title: String,
    val posterUrlOrSymbol: String? = null,
    val subTitle: String? = null,
    val contentType: Int? = null,
    val mountpointName: String? = null,
)
