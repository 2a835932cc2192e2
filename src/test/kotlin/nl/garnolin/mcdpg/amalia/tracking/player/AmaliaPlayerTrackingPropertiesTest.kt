/*
 * Plain JUnit with no Robolectric. It writes into the shared TrackerProperties and AdTagProperties
 * singletons, which keep their values between tests. The first test checks that the article audio
 * provider's playback mode is read back only for the key built from its own publication id. The
 * second checks that an "article" ad tag entry yields content_id only when its value is a map with
 * an "id".
 */
package nl.garnolin.mcdpg.amalia.tracking.player

import nl.garnolin.mcdpg.amalia.audio.article.ui.player.tracking.ArticleAudioTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioTrackingParameters
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.MCDPGAudioPlayerPlaybackMode
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.resolver.AmaliaAudioPlayerModernResolverTrackingEventBuilder
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingKeyFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import properties.AdTagProperties
import properties.TrackerProperties

/** What the player tracking writes into the shared properties reaches the external properties and the event. */
class AmaliaPlayerTrackingPropertiesTest {
    /**
     * One key factory builds both the writer's key and the readers' keys, so matching keys come
     * out identical.
     */
    private val keyFactory = AmaliaPlayerModernTrackingKeyFactory()

    @Test
    fun articleAudioPlaybackModeIsReadForItsOwnKeyOnly() {
        // onInit stores the article audio playback mode under the key for pub-1 and the Article
        // type.
        ArticleAudioTrackingPropertiesProvider(TrackerProperties, keyFactory).onInit(publicationId = "pub-1")

        val ownKey = keyFactory.create("pub-1", PlaybackType.Audio.Article)
        val otherKey = keyFactory.create("pub-2", PlaybackType.Audio.Article)
        assertEquals("article-audio-embed", AmaliaExternalTrackingPropertiesProvider(ownKey).getProperties().videoPlayerPlaybackMode)
        assertNull(AmaliaExternalTrackingPropertiesProvider(otherKey).getProperties().videoPlayerPlaybackMode)
    }

    @Test
    fun articleIdFromAdTagPropertiesBecomesTheEventContentId() {
        AdTagProperties.putForPlayer("podcast:ep-1", "article", mapOf("id" to "article-9"))
        // This value is a string rather than a map, so no id is taken from it.
        AdTagProperties.putForPlayer("podcast:ep-2", "article", "not a map")

        assertEquals("article-9", buildEvent("podcast:ep-1").parameters["content_id"])
        assertNull(buildEvent("podcast:ep-2").parameters["content_id"])
    }

    /**
     * Builds an event for the given player key using the first event name and podcast defaults.
     * Only content_id is read, so the choice of name does not affect the tests.
     */
    private fun buildEvent(playerKey: String) =
        AmaliaAudioPlayerModernResolverTrackingEventBuilder(
            name = AmaliaPlayerTrackingEventName.values().first(),
            sessionId = "session",
            externalPropertiesProvider = AmaliaExternalTrackingPropertiesProvider(playerKey),
            trackingSceneProvider = AmaliaPlayerTrackingSceneProvider(),
        ).withDefaultParameters(
            PlaybackType.Audio.Podcast,
            AmaliaAudioTrackingParameters(
                "session",
                AmaliaAudioTrackingParameters.StartingMethod.ClickToPlay,
                MCDPGAudioPlayerPlaybackMode.PodcastEmbedInline,
            ),
        ).build()
}
