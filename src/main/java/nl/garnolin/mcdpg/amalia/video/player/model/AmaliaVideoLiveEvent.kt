/*
 * Stores a live event's start and end millisecond timestamps, parcelable and serializable, with
 * value-based equality.
 */
package nl.garnolin.mcdpg.amalia.video.player.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AmaliaVideoLiveEvent(
    val startDateTimestampMs: Long,
    val endDateTimestampMs: Long
) : Parcelable
