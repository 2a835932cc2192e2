package nl.garnolin.mcdpg.amalia.video.player.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One stream of a production ("adaptive" or "progressive" type, with a quality such as "720p").
 */
@Parcelize
@Serializable
data class AmaliaVideoStream(
    val type: String? = null,
    val quality: String? = null,
    val url: String? = null,
) : Parcelable
