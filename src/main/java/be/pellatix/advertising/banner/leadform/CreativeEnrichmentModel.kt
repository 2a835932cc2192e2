/*
 * Holds a creative's optional lead-form block, decoded with kotlinx.serialization; when the
 * leadgen key is absent, the value is null.
 */
package be.pellatix.advertising.banner.leadform

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class CreativeEnrichmentModel(
    val leadgen: Leadgen? = null,
) {
    @Serializable
    data class Leadgen(
        @SerialName("template")
        val product: String,
        val data: Map<String, String>,
        val output: JsonElement,
        val submitUrl: String? = null
    )
}
