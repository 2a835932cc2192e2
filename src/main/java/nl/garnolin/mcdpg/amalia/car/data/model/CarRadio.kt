/*
 * Radio response decoded by kotlinx.serialization: stations grouped in sections.
 */
package nl.garnolin.mcdpg.amalia.car.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CarRadio(
    val stationSections: List<RadioStationSection>,
)
