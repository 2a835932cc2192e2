/*
 * Wraps the section calls in cold flows: nothing is requested until a flow is collected, and every
 * collection calls the API again.
 */
package app.section

import api.ApiServices
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Loads sections from the news API and keeps the sections the last loaded one links to. */
class SectionRepository(private val api: SectionApi = ApiServices.createMediaService()) {
    @Volatile
    private var sections: List<SectionData> = emptyList()

    fun getSections(): List<SectionData> = sections

    fun getSection(key: String): Flow<SectionResult> = flow {
        val result = api.getSection(key)
        // The linked sections are stored before emitting, so a collector that reads getSections()
        // on receiving a result sees that result's sections.
        sections = result.sections
        emit(result)
    }

    fun getRegionPromotion(regionKey: String): Flow<RegionPromotionResponse> = flow { emit(api.getRegionPromotion(regionKey)) }
}
