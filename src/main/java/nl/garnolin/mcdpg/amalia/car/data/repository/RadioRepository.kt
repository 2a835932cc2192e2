/*
 * Loads radio station sections from the car API and keeps a flat in-memory list of every station
 * in them for lookup by id. Each successful section fetch also refreshes that list. A lookup
 * fetches first only while the list is empty; otherwise it reads the cached list.
 */
package nl.garnolin.mcdpg.amalia.car.data.repository

import nl.garnolin.mcdpg.amalia.car.data.CarApi
import nl.garnolin.mcdpg.amalia.car.data.model.RadioStation
import nl.garnolin.mcdpg.amalia.car.data.model.RadioStationSection
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

class RadioRepository(private val carApi: CarApi) {

    /**
     * Replaced as a whole on each successful fetch; a failed fetch leaves the previous list in
     * place.
     */
    private var stations: List<RadioStation> = emptyList()

    suspend fun findRadioStation(id: String): AmaliaResult<RadioStation> {
        if (stations.isEmpty()) {
            // The fetch result is ignored here: if it fails, stations stays empty and the search
            // below returns a Failure.
            getRadioStationSections()
        }

        return when (val station = stations.firstOrNull { it.id == id }) {
            null -> AmaliaResult.Failure(NoSuchElementException("RadioStation with id: $id is not found in cached data"))
            else -> AmaliaResult.Success(station)
        }
    }

    suspend fun getRadioStationSections(): AmaliaResult<List<RadioStationSection>> {
        return when (val result = carApi.getRadio()) {
            is AmaliaResult.Success -> {
                val radioStations = result.value
                stations = radioStations.stationSections.flatMap { it.stations }
                AmaliaResult.Success(radioStations.stationSections)
            }

            is AmaliaResult.Failure -> result
        }
    }
}
