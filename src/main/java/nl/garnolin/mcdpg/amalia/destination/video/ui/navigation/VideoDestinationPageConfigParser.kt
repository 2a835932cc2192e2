/*
 * Resolves the mountpoint and wall type that a video page uses. The destination type given at
 * construction fixes the default, which is used when no mountpoint is known. Otherwise each
 * mountpoint maps to a fixed wall type.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.navigation

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoMountpoint
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoWallType
import nl.garnolin.mcdpg.amalia.destination.video.ui.MCDPGVideoDestinationType

class VideoDestinationPageConfigParser(mountpoint: MCDPGVideoDestinationType) {
    private val defaultMountpoint = when (mountpoint) {
        MCDPGVideoDestinationType.PLAY -> AmaliaVideoMountpoint.PLAY
        MCDPGVideoDestinationType.VIDEOS -> AmaliaVideoMountpoint.VIDEOS
    }
    /**
     * This default matches what fromMountpoint gives for PLAY and VIDEOS, so defaultConfig equals
     * fromMountpoint(defaultMountpoint).
     */
    private val defaultWallType = AmaliaVideoWallType.MID_FORM
    val defaultConfig = AmaliaVideoPageConfig(
        mountpoint = defaultMountpoint,
        wallType = defaultWallType
    )

    fun fromMountpoint(mountpoint: String?): AmaliaVideoPageConfig {
        // Paths are compared case-sensitively here, unlike findMountpoint in the link parser. A
        // null or unknown path gives defaultConfig.
        return fromMountpoint(AmaliaVideoMountpoint.entries.firstOrNull { it.path == mountpoint })
    }

    fun fromMountpoint(mountpoint: AmaliaVideoMountpoint?) = when (mountpoint) {
        // defaultConfig depends on the constructor argument, so null can give either PLAY or
        // VIDEOS.
        null -> defaultConfig
        // Each call builds a new config. LIVE_SPORT is the only mountpoint paired with LIVE, and
        // VIDEO is the only one paired with SHORT_FORM.
        AmaliaVideoMountpoint.LIVE_SPORT -> AmaliaVideoPageConfig(
            mountpoint = AmaliaVideoMountpoint.LIVE_SPORT,
            wallType = AmaliaVideoWallType.LIVE
        )

        AmaliaVideoMountpoint.PLAY -> AmaliaVideoPageConfig(
            mountpoint = AmaliaVideoMountpoint.PLAY,
            wallType = AmaliaVideoWallType.MID_FORM
        )

        AmaliaVideoMountpoint.VIDEO -> AmaliaVideoPageConfig(
            mountpoint = AmaliaVideoMountpoint.VIDEO,
            wallType = AmaliaVideoWallType.SHORT_FORM
        )

        AmaliaVideoMountpoint.VIDEOS -> AmaliaVideoPageConfig(
            mountpoint = AmaliaVideoMountpoint.VIDEOS,
            wallType = AmaliaVideoWallType.MID_FORM
        )
    }
}
