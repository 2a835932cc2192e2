package nl.garnolin.mcdpg.amalia.podcast.data.intent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import nl.garnolin.mcdpg.amalia.player.modern.model.tracking.AmaliaTrackingParameters

/**
 * The tracking parameters are nullable; without them no session id is passed on.
 */
@Parcelize
public data class PodcastIntent(
    val id: String,
    val trackingParameters: AmaliaTrackingParameters?
) : Parcelable
