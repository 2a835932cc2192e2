/*
 * Serializable payload joining raw JSON output and form data with an auction id.
 */
package be.pellatix.advertising.banner.leadform

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class Submission(
    val output: JsonElement,
    val formData: JsonElement,
    val auctionId: String
)
