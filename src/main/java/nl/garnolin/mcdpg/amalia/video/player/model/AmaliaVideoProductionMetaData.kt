package nl.garnolin.mcdpg.amalia.video.player.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The show, channel or organisation a production belongs to.
 */
@Parcelize
@Serializable
data class AmaliaVideoProductionMetaData(
    val id: Long = 0L,
    val title: String = "",
) : Parcelable
