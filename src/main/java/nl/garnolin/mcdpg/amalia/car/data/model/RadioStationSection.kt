/*
 * Serializable model pairing a section title with its ordered list of radio stations.
 */
package nl.garnolin.mcdpg.amalia.car.data.model

import kotlinx.serialization.Serializable

@Serializable
data class RadioStationSection(
    val title: String,
    val stations: List<RadioStation>,
)
