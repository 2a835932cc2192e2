package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The start and end of a live production, in epoch milliseconds; either may be missing.
 */
@Keep
@Serializable
data class LiveEvent(
    val startDateTimestampMs: Long? = null,
    val endDateTimestampMs: Long? = null,
) : java.io.Serializable
