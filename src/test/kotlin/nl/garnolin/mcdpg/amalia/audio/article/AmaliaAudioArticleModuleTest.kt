/*
 * Installs the SDK directly, with the same modules as AudioTestSdk except podcast bookmarks and
 * with an empty font family. It asks the article audio player provider for a player for one
 * article and polls until that player's state leaves Loading. It then checks that the player is
 * ready and paused, showing the remaining time of the served clip. Last, it checks that the newest
 * entry in the audio coordinator points at the clip URL on the local server. The server is stopped
 * after each test.
 */
package nl.garnolin.mcdpg.amalia.audio.article

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.temptation.TemptationAuthProvider
import auth.AuthService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import nl.garnolin.mcdpg.amalia.audio.article.data.domain.model.MCDPGArticleAudioMetadata
import nl.garnolin.mcdpg.amalia.audio.article.ui.model.MCDPGArticleAudioPlaybackState
import nl.garnolin.mcdpg.amalia.audio.article.ui.model.MCDPGArticleAudioState
import nl.garnolin.mcdpg.amalia.audio.article.ui.player.MCDPGArticleAudioPlayerProvider
import nl.garnolin.mcdpg.amalia.audio.playback.AmaliaAudioPlaybackModule
import nl.garnolin.mcdpg.amalia.auth.core.AmaliaAuthCoreModule
import nl.garnolin.mcdpg.amalia.media.data.AmaliaMediaDataModule
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsFont
import nl.garnolin.mcdpg.amalia.monitoring.AmaliaMonitoringModule
import nl.garnolin.mcdpg.amalia.network.AmaliaEnvironment
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.persistence.AmaliaPersistenceModule
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.AmaliaPlayerModernAudioModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.AudioPlayerService
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.MCDPGAudioPlayerCoordinator
import nl.garnolin.mcdpg.amalia.player.modern.core.AmaliaPlayerModernCoreModule
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingModule
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer
import temptation.TemptationPaywallRepository

/** The article audio module, installed with the SDK, fetches an article's TTS clip from the stand-in server and hands it to the audio player. */
@RunWith(RobolectricTestRunner::class)
class AmaliaAudioArticleModuleTest {
    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun theArticleClipIsFetchedAndHandedToTheAudioPlayer() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // Robolectric refuses binds to the audio service, so nothing in this test waits on a
        // service connection. Only the player state and the coordinator are checked.
        shadowOf(context as Application).declareComponentUnbindable(ComponentName(context, AudioPlayerService::class.java))
        StubServer.start()
        // The color value itself is not asserted; it only satisfies the two color parameters of
        // each module.
        val color = AmaliaModuleSettingsColor.Literal(0xFFD10A10)
        AmaliaSdk.install(
            context,
            AmaliaSdkSettings.Builder("dg").build(),
            listOf(
                AmaliaNetworkModule(AmaliaEnvironment.Production, AmaliaEnvironment.Production),
                AmaliaMonitoringModule { FirebaseCrashlytics.getInstance() },
                AmaliaAuthCoreModule(TemptationAuthProvider(TemptationPaywallRepository(context), AuthService(context))),
                AmaliaPersistenceModule(), AmaliaMediaDataModule(), AmaliaUtilKotlinModule(), AmaliaUtilPlatformModule(),
                AmaliaPlayerCommonModule { }, AmaliaPlayerModernAudioModule { }, AmaliaPlayerModernTrackingModule { },
                AmaliaPlayerModernCoreModule { },
                AmaliaAudioPlaybackModule(color, color),
                AmaliaAudioArticleModule(color, color, AmaliaModuleSettingsFont.Family(emptyList())) {},
            ),
        )

        // The id "12345" is what the served clip's path is built from, as the URL assertion below
        // shows.
        val player = MCDPGArticleAudioPlayerProvider.get(MCDPGArticleAudioMetadata("12345", "Het nieuws", "", "https://site.example/12345", false))
        var waited = 0
        // Polls up to 100 rounds of 50 ms, about five seconds. The sleep lets the background fetch
        // progress, and the idle runs what it posted to the main thread. Because of &&, waited
        // only advances while the state is still Loading.
        while (player.state.value is MCDPGArticleAudioState.Loading && waited++ < 100) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // If the state is still Loading, or is anything other than Ready after the wait, this cast
        // throws ClassCastException, which is how a timeout shows up.
        val ready = player.state.value as MCDPGArticleAudioState.Ready
        assertEquals(MCDPGArticleAudioPlaybackState.Paused, ready.playbackState)
        // "1:35" is the remaining time formatted as minutes and seconds, that is 95 seconds of the
        // served clip.
        assertEquals("1:35", ready.remainingDuration.formattedText)
        // Calling StubServer.start() here yields the base URL that the expected clip path is
        // appended to. The last entry of getAll() is taken as this article's player.
        assertEquals("${StubServer.start()}/media/12345.wav", MCDPGAudioPlayerCoordinator.getAll().last().playable.url)
        // The player is disposed once the checks pass.
        player.dispose()
    }
}
