/*
 * Installs the SDK through AudioTestSdk and records every event the tracking dispatcher sends. It
 * then creates resolver tracking for one session and calls onInit with an article id. Two effects
 * are checked: the properties stored for that article's tracking key carry the article audio
 * playback mode, and exactly one event was sent, carrying the session id.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.player.tracking

import nl.garnolin.mcdpg.amalia.audio.AudioTestSdk
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingKeyFactory
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import properties.TrackerProperties
import stub.server.StubServer

/** Resolver tracking for one article audio session: init marks the publication as article audio and reports the loaded player. */
@RunWith(RobolectricTestRunner::class)
class ArticleAudioResolverTrackingTest {
    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun initMarksThePublicationAndReportsThePlayerLoaded() {
        AudioTestSdk.install()
        val koin = AmaliaKoinContext.instance.requireKoin("")
        val events = mutableListOf<MCDPGTrackingEvent>()
        // The observer is added before onInit, so the event sent during init is captured.
        koin.get<MCDPGTrackingDispatcher>().addObserver { events += it }

        // The factory's three dependencies are resolved from the Koin container by type inference.
        ArticleAudioResolverTracking.Factory(koin.get(), koin.get(), koin.get()).create("session-1").onInit("12345")

        // The key is rebuilt from the same id and the Audio.Article type to look up the properties
        // that onInit stored.
        val key = koin.get<AmaliaPlayerModernTrackingKeyFactory>().create("12345", PlaybackType.Audio.Article)
        assertEquals("article-audio-embed", TrackerProperties.forPlayer(key)["playerPlaybackMode"])
        // single() fails if onInit sent no event or more than one.
        assertEquals("session-1", events.single().parameters["player_session_id"])
    }
}
