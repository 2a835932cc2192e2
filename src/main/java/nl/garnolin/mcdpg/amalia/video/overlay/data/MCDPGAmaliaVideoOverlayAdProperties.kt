/*
 * Parcelable ad targeting identifiers, each defaulting to null; the ad properties provider writes
 * only those that are set.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MCDPGAmaliaVideoOverlayAdProperties(
    val cxsenseSeg: String? = null,
    val cxsenseSegM: String? = null,
    val advertisingId: String? = null,
    val dmpId: String? = null,
) : Parcelable
