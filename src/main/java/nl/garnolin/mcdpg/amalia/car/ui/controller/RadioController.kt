/*
 * Flattens the radio sections into one list of station rows, each tagged with its section title.
 * For example, sections A [s1, s2] and B [s3] give s1 and s2 under A, then s3 under B.
 */
package nl.garnolin.mcdpg.amalia.car.ui.controller

import androidx.media3.common.MediaItem
import nl.garnolin.mcdpg.amalia.car.data.repository.RadioRepository
import nl.garnolin.mcdpg.amalia.car.ui.mediaitem.CarMediaItemFactory
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * The radio stations, grouped under the titles of their sections.
 */
class RadioController(
    private val radioRepository: RadioRepository,
    private val carMediaItemFactory: CarMediaItemFactory,
) {
    suspend fun getChildren(): AmaliaResult<List<MediaItem>> = radioRepository.getRadioStationSections().map { sections ->
        sections.flatMap { section -> section.stations.map { carMediaItemFactory.radioStation(it, section.title) } }
    }
}
