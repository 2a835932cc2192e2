/*
 * Serializable pair of millisecond timestamps with no defaults, so decoding needs both fields
 * present.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class VideoLiveEventResponse(
    val startDateTimestampMs: Long,
    val endDateTimestampMs: Long,
)
