package nl.garnolin.mcdpg.amalia.video.modern.data.utils

import nl.garnolin.mcdpg.amalia.model.exception.AmaliaVideoNoStreamsException
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoProduction
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoSkinType

/**
 * Only the exact, case-sensitive value "ziggo" selects ZIGGO; every other playerSkin value gives
 * BRAND.
 */
internal fun AmaliaVideoProduction.getPlayerSkinType(): AmaliaVideoSkinType {
    return when {
        (this.playerSkin == "ziggo") -> AmaliaVideoSkinType.ZIGGO
        else -> AmaliaVideoSkinType.BRAND
    }
}

/**
 * Example: streams [progressive 360p, progressive 720p] give the 720p url, because 720p is checked
 * before 360p.
 */
@Throws(AmaliaVideoNoStreamsException::class)
internal fun AmaliaVideoProduction.getPreferredStreamUrl(): String {
    // Lazy, so the progressive list is built only when no adaptive or auto stream exists, and then
    // once for all five quality checks.
    val progressiveStreams by lazy { this.streams.filter { it.type == "progressive" } }
    // Adaptive first, then "auto", then progressive by quality, else the last stream
    val stream = this.streams.find { it.type == "adaptive" }
        ?: this.streams.find { it.quality == "auto" }
        ?: progressiveStreams.find { it.quality == "720p" }
        ?: progressiveStreams.find { it.quality == "540p" }
        ?: progressiveStreams.find { it.quality == "480p" }
        ?: progressiveStreams.find { it.quality == "360p" }
        ?: progressiveStreams.find { it.quality == "1080p" }
        ?: this.streams.lastOrNull()
    // An empty streams list leaves stream null and ends in this exception.
    return stream?.url ?: throw AmaliaVideoNoStreamsException()
}
