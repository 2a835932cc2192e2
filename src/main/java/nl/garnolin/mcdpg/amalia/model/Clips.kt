/*
 * Clips decodes one page of clips, its cursor and total count; absent keys become an empty list
 * and zeros.
 */
package nl.garnolin.mcdpg.amalia.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Clips(
    @SerialName("Clips")
    val values: List<Clip> = emptyList(),

    @SerialName("Cursor")
    val cursor: Int = 0,

    @SerialName("TotalCount")
    val totalCount: Int = 0
)
