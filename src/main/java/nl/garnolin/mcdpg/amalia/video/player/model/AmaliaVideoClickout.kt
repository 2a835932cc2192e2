/*
 * Holds a titled URL with a millisecond time offset, parcelable for Android and
 * kotlinx-serializable.
 */
package nl.garnolin.mcdpg.amalia.video.player.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
class AmaliaVideoClickout(
    val title: String,
    val url: String,
    val timeOffsetMs: Long
) : Parcelable
