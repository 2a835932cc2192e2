/*
 * Describes a video to play in one of two parcelable forms: an mcId with an embed type and
 * options, or a direct stream URL with display metadata. Parcelize generates the parcel code, so
 * either form can be put into a Bundle.
 */
package nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.intent

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import nl.garnolin.mcdpg.amalia.model.ControlOptions
import nl.garnolin.mcdpg.amalia.model.PlaybackOptions
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.model.tracking.AmaliaTrackingParameters

sealed interface VideoMediaIntent : Parcelable {

    /**
     * Lives on the interface so tracking data can be read without matching on the form; null means
     * none was given.
     */
    val trackingParameters: AmaliaTrackingParameters?

    @Parcelize
    data class MyChannelsVideo(
        val embedType: EmbedType,
        val mcId: String,
        val controlOptions: ControlOptions,
        val playbackOptions: PlaybackOptions,
        override val trackingParameters: AmaliaTrackingParameters?,
    ) : VideoMediaIntent, Parcelable {

        // Each constant pairs with a fixed string in value, for example FoxSportsVideo carries
        // "fox-sports-video".
        @Suppress("unused")
        enum class EmbedType(val value: String) {
            Video("video"),
            FoxSportsVideo("fox-sports-video"),
        }
    }

    @Parcelize
    data class Url(
        val id: String,
        val streamUrl: String,
        val imageUrl: String?,
        val title: String?,
        val description: String?,
        val subtitle: String?,
        val isPremium: Boolean,
        val isLive: Boolean,
        val type: PlaybackType.Video,
        val shareUrl: String?,
        val publicationTimestamp: Long?,
        val duration: Long?,
        override val trackingParameters: AmaliaTrackingParameters?,
    ) : VideoMediaIntent, Parcelable
}
