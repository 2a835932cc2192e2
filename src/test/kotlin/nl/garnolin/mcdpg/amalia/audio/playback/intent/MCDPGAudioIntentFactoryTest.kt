/*
 * Installs the SDK by hand with the full audio module list. It builds a podcast intent for episode
 * 2001 with the auth check off and starts it in the launch-intents activity. The test polls the
 * audio coordinator until a player for that media id exists and checks the title of the served
 * episode. It then takes the next activity the application was asked to start, which must be the
 * current-audio screen and must still be open after setup. The stub server runs for the whole test
 * and is stopped afterwards.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.intent

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.temptation.TemptationAuthProvider
import auth.AuthService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import nl.garnolin.mcdpg.amalia.audio.article.AmaliaAudioArticleModule
import nl.garnolin.mcdpg.amalia.audio.playback.AmaliaAudioPlaybackModule
import nl.garnolin.mcdpg.amalia.audio.playback.current.AmaliaCurrentAudioActivity
import nl.garnolin.mcdpg.amalia.auth.core.AmaliaAuthCoreModule
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.AmaliaLaunchIntentsActivity
import nl.garnolin.mcdpg.amalia.media.data.AmaliaMediaDataModule
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsFont
import nl.garnolin.mcdpg.amalia.monitoring.AmaliaMonitoringModule
import nl.garnolin.mcdpg.amalia.network.AmaliaEnvironment
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.persistence.AmaliaPersistenceModule
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.AmaliaPlayerModernAudioModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.MCDPGAudioPlayerPlaybackMode
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.AudioPlayerService
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.MCDPGAudioPlayerCoordinator
import nl.garnolin.mcdpg.amalia.player.modern.core.AmaliaPlayerModernCoreModule
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingModule
import nl.garnolin.mcdpg.amalia.podcast.bookmark.AmaliaPodcastBookmarkModule
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer
import temptation.TemptationPaywallRepository

/** A podcast intent from the factory plays the episode fetched from the stand-in server, then opens the now-playing screen. */
@RunWith(RobolectricTestRunner::class)
class MCDPGAudioIntentFactoryTest {
    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun thePodcastIntentPlaysTheEpisodeAndOpensTheNowPlayingScreen() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // The application's shadow is kept because it is used twice: to refuse the service binding
        // and, later, to hand out the next started activity.
        val app = shadowOf(context as Application)
        // Binds to the audio service are refused, so playback is observed through the coordinator
        // rather than through a connected media session.
        app.declareComponentUnbindable(ComponentName(context, AudioPlayerService::class.java))
        StubServer.start()
        val color = AmaliaModuleSettingsColor.Literal(0xFF000000)
        AmaliaSdk.install(
            context,
            AmaliaSdkSettings.Builder("dg").build(),
            listOf(
                AmaliaNetworkModule(AmaliaEnvironment.Production, AmaliaEnvironment.Production),
                AmaliaMonitoringModule { FirebaseCrashlytics.getInstance() },
                AmaliaAuthCoreModule(TemptationAuthProvider(TemptationPaywallRepository(context), AuthService(context))),
                AmaliaPersistenceModule(), AmaliaMediaDataModule(), AmaliaUtilKotlinModule(), AmaliaUtilPlatformModule(),
                AmaliaPlayerCommonModule { }, AmaliaPlayerModernAudioModule { }, AmaliaPlayerModernTrackingModule { },
                AmaliaPlayerModernCoreModule { }, AmaliaPodcastBookmarkModule(),
                AmaliaAudioPlaybackModule(color, color),
                AmaliaAudioArticleModule(color, color, AmaliaModuleSettingsFont.Family(emptyList())) {},
            ),
        )

        // The id "2001" is checked later both as the player's mediaId and through the episode
        // title the server returns for it.
        val intent = MCDPGAudioIntentFactory.create()
            .createPodcastIntent("2001", false, MCDPGAudioPlayerPlaybackMode.Unknown, isAuthCheckEnabled = false)
        // The activity is only created, not resumed; the checks below show that creating it is
        // enough to start playback and to request the next screen.
        Robolectric.buildActivity(AmaliaLaunchIntentsActivity::class.java, intent).create()
        var waited = 0
        // Polls up to 100 rounds of 50 ms. The sleep gives the background fetch time, and the idle
        // runs what it posts to the main thread. The counter only advances while no player for
        // 2001 exists.
        while (MCDPGAudioPlayerCoordinator.getAll().none { it.playable.mediaId == "2001" } && waited++ < 100) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The title comes from the served episode data, and the newest entry of getAll() is taken
        // as the 2001 player.
        assertEquals("Aflevering 1", MCDPGAudioPlayerCoordinator.getAll().last().playable.title)
        // nextStartedActivity removes the intent it returns from Robolectric's queue, so it is
        // read once and kept.
        val next = app.nextStartedActivity
        // component is nullable, hence the safe call; a null there fails the equality.
        assertEquals(AmaliaCurrentAudioActivity::class.java.name, next.component?.className)
        // The now-playing screen is set up with the very intent it was started with. isFinishing
        // being false shows it accepted that intent rather than closing at once.
        assertFalse(Robolectric.buildActivity(AmaliaCurrentAudioActivity::class.java, next).setup().get().isFinishing)
    }
}
