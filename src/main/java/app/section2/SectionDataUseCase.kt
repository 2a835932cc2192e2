/*
 * Passes a section key straight to the repository; the returned flow is cold and loads only when
 * collected.
 */
package app.section2

import app.section.SectionRepository
import app.section.SectionResult
import kotlinx.coroutines.flow.Flow

/** A section's content by its key. */
class SectionDataUseCase(private val repository: SectionRepository) {
    fun load(sectionName: String): Flow<SectionResult> = repository.getSection(sectionName)
}
