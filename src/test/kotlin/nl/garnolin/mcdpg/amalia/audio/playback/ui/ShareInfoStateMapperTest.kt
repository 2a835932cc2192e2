/*
 * Checks that ShareInfoStateMapper returns a playable's share info only when the Share feature is
 * in the registry it was built with. One fixed podcast playable carries a ShareInfo. The helper
 * builds one mapper with the feature and one without it, so the same playable must give that info
 * in one case and null in the other.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.ui

import nl.garnolin.mcdpg.amalia.audio.playback.AmaliaAudioPlaybackFeature
import nl.garnolin.mcdpg.amalia.model.ShareInfo
import nl.garnolin.mcdpg.amalia.module.definition.feature.AmaliaModuleFeatureRegistry
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioTrackingParameters
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.MCDPGAudioPlayerPlaybackMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ShareInfoStateMapperTest {

    /**
     * Kept as a field so the assertion can compare the mapper's output with the exact object the
     * playable carries.
     */
    private val shareInfo = ShareInfo(url = "https://example.test/episode", title = "Episode")
    private val playable = AmaliaAudioPlayable(
        mediaId = "mc-1",
        type = PlaybackType.Audio.Podcast,
        duration = 60_000L,
        url = "https://example.test/episode.mp3",
        imageUrl = null,
        title = "Episode",
        subtitle = null,
        isPremium = false,
        isLive = false,
        publicationTimestamp = 0L,
        shareInfo = shareInfo,
        descriptionHtml = null,
        trackingParameters = AmaliaAudioTrackingParameters(
            sessionId = "session",
            startingMethod = AmaliaAudioTrackingParameters.StartingMethod.ClickToPlay,
            playerPlaybackMode = MCDPGAudioPlayerPlaybackMode.PodcastDestination,
        ),
    )

    /**
     * A fresh registry is built for each call, so the two mappers in the test share no feature
     * state.
     */
    private fun mapper(withShare: Boolean) = ShareInfoStateMapper(
        AmaliaModuleFeatureRegistry.Builder<AmaliaAudioPlaybackFeature>().apply {
            // Without this line the registry is built empty, which is the case that must give
            // null.
            if (withShare) feature { AmaliaAudioPlaybackFeature.Share }
        }.build(),
    )

    @Test
    fun `share info shows only when the share feature is registered`() {
        assertEquals(shareInfo, mapper(withShare = true).getCurrentShareInfo(playable))
        // The same playable, mapped without the Share feature, must yield null rather than its
        // share info.
        assertNull(mapper(withShare = false).getCurrentShareInfo(playable))
    }
}
