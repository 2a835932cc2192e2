/*
 * Serializable data for the item that auto-plays next: optional text, image and next URL that
 * default to null, and a firstItemPlayed flag that defaults to true.
 */
package nl.garnolin.mcdpg.amalia.destination.common.data.model.assets

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.model.Image

@Serializable
data class AutoPlayNext(
    val description: String? = null,
    val firstItemPlayed: Boolean = true,
    val image: Image? = null,
    val nextUrl: String? = null,
    val title: String? = null,
)
