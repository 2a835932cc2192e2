/*
 * Describes one video playback as a kotlinx.serialization payload: player session, consent string,
 * duration and live flags, the channel, show and video shown, player options and ad targeting
 * properties. Nested classes become nested objects.
 */
package nl.garnolin.mcdpg.amalia.video.modern.data.api.dto

import kotlinx.serialization.Serializable

/**
 * When decoding, target falls back to "android" if absent.
 */
@Serializable
data class AmaliaVideoAdTagRequest(
    val origin: String,
    val playerPlaybackMode: String,
    val playerSessionId: String,
    val startingMethod: String,
    val tcfString: String?,
    val url: String?,
    val duration: Long,
    val adsEnabled: Boolean,
    val live: Boolean,
    val channel: Resource?,
    val show: Resource?,
    val video: Resource,
    val playerOptions: PlayerOptions,
    val adTagProperties: AdTagProperties,
    val target: String = "android",
) {
    @Serializable
    data class Resource(val id: String, val title: String)

    @Serializable
    data class PlayerOptions(val automute: Boolean, val autoplay: Boolean, val sticky: Boolean)

    /**
     * Only user has no default, so it is the one required key when decoding.
     */
    @Serializable
    data class AdTagProperties(
        val cxsenseSeg: String? = null,
        val cxsenseSegM: String? = null,
        val subsequentPlay: Int? = null,
        val user: User,
    ) {
        /**
         * Both ids are nullable, so a user with neither id still appears as an object.
         */
        @Serializable
        data class User(val advertisingId: String?, val dmpId: String?)
    }
}
