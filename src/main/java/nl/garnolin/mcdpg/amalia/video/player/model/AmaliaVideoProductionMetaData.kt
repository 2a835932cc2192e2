package nl.garnolin.mcdpg.amalia.video.player.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Show, channel or organisation a production belongs to; its id and title go into the ad request.
 */
@Parcelize
@Serializable
data class AmaliaVideoProductionMetaData(
    val id: Long,
    val title: String,
) : Parcelable
