package nl.garnolin.mcdpg.amalia.video.player.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One stream of a production: its type ("adaptive" or "progressive"), quality (e.g. "720p",
 * "auto") and url.
 */
@Parcelize
@Serializable
data class AmaliaVideoStream(
    val type: String = "",
    val quality: String = "",
    val url: String? = null,
) : Parcelable
