/*
 * Installs every module the legacy video player needs while a StubServer runs, takes a video
 * player from the compat PlayerManagerPool and gives it a URL source. It checks the player's type,
 * source and content state. It then checks that stopAllVideos on the client API's
 * MCDPGAmaliaVideoPlayerPool releases that same player, which shows both pools reach one player
 * instance.
 */
package nl.garnolin.mcdpg.amalia.player.compat

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import nl.garnolin.mcdpg.amalia.client.api.AmaliaClientApiModule
import nl.garnolin.mcdpg.amalia.client.api.MCDPGAmaliaVideoPlayerPool
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.media.data.AmaliaMediaDataModule
import nl.garnolin.mcdpg.amalia.monitoring.AmaliaMonitoringModule
import nl.garnolin.mcdpg.amalia.network.AmaliaEnvironment
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.persistence.AmaliaPersistenceModule
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool.PlayerManagerPool
import nl.garnolin.mcdpg.amalia.player.legacy.engine.AmaliaPlayerLegacyEngineModule
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.AmaliaPlayerLegacyMediasourceModule
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.AmaliaPlayerLegacyStateModule
import nl.garnolin.mcdpg.amalia.podcast.bookmark.AmaliaPodcastBookmarkModule
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stub.server.StubServer

/** A video player taken from the compat pool, as the client API hands it out, loads a URL source and is stopped by the client pool. */
@RunWith(RobolectricTestRunner::class)
class AmaliaPlayerCompatModuleTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aPooledVideoPlayerLoadsAUrlSourceAndTheClientPoolStopsIt() {
        StubServer.start()
        // The empty lambdas pass no configuration to their modules, and the common module gets an
        // empty feature set.
        AmaliaSdk.install(
            context,
            AmaliaSdkSettings.Builder("dg").build(),
            listOf(
                AmaliaUtilKotlinModule(), AmaliaUtilPlatformModule(), AmaliaPersistenceModule(), AmaliaMediaDataModule(),
                AmaliaMonitoringModule { FirebaseCrashlytics.getInstance() },
                AmaliaNetworkModule(AmaliaEnvironment.Production, AmaliaEnvironment.Production),
                AmaliaPlayerCommonModule(featureProvider = { emptySet() }) {},
                AmaliaClientApiModule {}, AmaliaPlayerCompatModule {}, AmaliaPlayerLegacyEngineModule {},
                AmaliaPlayerLegacyMediasourceModule {}, AmaliaPlayerLegacyStateModule {}, AmaliaPodcastBookmarkModule(),
            ),
        )
        val koin = AmaliaKoinContext.instance.requireKoin("not installed")
        val player = koin.get<PlayerManagerPool>().getLegacyPlayerVideo("article-video")
        val source = UrlMediaSource(contentUri = "https://media.example/video.m3u8")

        player.setSource(source)
        // Runs any work that setSource queued on the main looper before the state is read.
        ShadowLooper.idleMainLooper()

        assertEquals(PlaybackType.Video, player.type)
        // assertSame checks identity: the player and its content state must keep the very source
        // object passed in.
        assertSame(source, player.src)
        assertSame(source, player.contentState.mediaSource)
        // Before stopAllVideos the player must still be unreleased, so the later true reading is a
        // change caused by the stop call.
        assertFalse(player.released)

        // The stop goes through the client API's pool, not PlayerManagerPool, so released turning
        // true shows the two share this player.
        koin.get<MCDPGAmaliaVideoPlayerPool>().stopAllVideos()
        assertTrue(player.released)
        StubServer.stop()
    }
}
