package nl.garnolin.mcdpg.amalia.podcast.data.intent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioTrackingParameters

/**
 * A request to play the podcast episode [mcId]; the tracking parameters carry the session id on to
 * the playable. Parcelable, as the auth action queue carries it through the auth gate.
 */
@Parcelize
public data class AmaliaPodcastIntent(
    val mcId: String,
    val audioTrackingParameters: AmaliaAudioTrackingParameters,
) : Parcelable
