/*
 * Checks that the parser turns a link's mountpoint path into a mountpoint and wall type, comparing
 * whole config values. Matching is case sensitive: "Live-Sport" is not "live-sport", so it falls
 * back to the VIDEOS destination's own mid-form config.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.navigation

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoMountpoint
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoWallType
import nl.garnolin.mcdpg.amalia.destination.video.ui.MCDPGVideoDestinationType
import org.junit.Assert.assertEquals
import org.junit.Test

/** A link's mountpoint path picks the page config; an unknown path falls back to the destination's own. */
class VideoDestinationPageConfigParserTest {

    @Test
    fun mountpointPathPicksWallType() {
        val parser = VideoDestinationPageConfigParser(MCDPGVideoDestinationType.VIDEOS)

        assertEquals(AmaliaVideoPageConfig(AmaliaVideoMountpoint.LIVE_SPORT, AmaliaVideoWallType.LIVE), parser.fromMountpoint("live-sport"))
        assertEquals(AmaliaVideoPageConfig(AmaliaVideoMountpoint.VIDEO, AmaliaVideoWallType.SHORT_FORM), parser.fromMountpoint("video"))
        assertEquals(AmaliaVideoPageConfig(AmaliaVideoMountpoint.VIDEOS, AmaliaVideoWallType.MID_FORM), parser.fromMountpoint("Live-Sport"))
        // A null path on a PLAY destination gives the PLAY mountpoint; only the mountpoint is
        // compared, not the wall type.
        assertEquals(AmaliaVideoMountpoint.PLAY, VideoDestinationPageConfigParser(MCDPGVideoDestinationType.PLAY).fromMountpoint(null as String?).mountpoint)
    }
}
