package nl.garnolin.mcdpg.amalia.car.ui

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.runBlocking
import nl.garnolin.mcdpg.amalia.car.data.AmaliaCarDataModule
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.media.data.AmaliaMediaDataModule
import nl.garnolin.mcdpg.amalia.monitoring.AmaliaMonitoringModule
import nl.garnolin.mcdpg.amalia.network.AmaliaEnvironment
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.persistence.AmaliaPersistenceModule
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.legacy.engine.AmaliaPlayerLegacyEngineModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.AmaliaPlayerModernAudioModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.callback.MediaSessionCallbackDelegateRegistry
import nl.garnolin.mcdpg.amalia.player.modern.core.AmaliaPlayerModernCoreModule
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingModule
import nl.garnolin.mcdpg.amalia.podcast.bookmark.AmaliaPodcastBookmarkModule
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StubServer

/** With the car modules installed, the audio service's browse delegate lists the sections and the podcasts home from the car data of the local server. */
@RunWith(RobolectricTestRunner::class)
class AmaliaCarUiModuleTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun theBrowseTreeComesFromTheCarData() = runBlocking {
        StubServer.start()
        AmaliaSdk.install(
            context,
            AmaliaSdkSettings.Builder("dg").build(),
            listOf(
                AmaliaNetworkModule(AmaliaEnvironment.Production, AmaliaEnvironment.Production),
                AmaliaMonitoringModule { FirebaseCrashlytics.getInstance() },
                AmaliaPersistenceModule(), AmaliaMediaDataModule(), AmaliaUtilKotlinModule(), AmaliaUtilPlatformModule(),
                AmaliaPlayerCommonModule { }, AmaliaPlayerModernAudioModule { }, AmaliaPlayerModernTrackingModule { },
                AmaliaPlayerModernCoreModule { }, AmaliaPlayerLegacyEngineModule { }, AmaliaPodcastBookmarkModule(),
                AmaliaCarUiModule(), AmaliaCarDataModule(),
            ),
        )
        val delegate = AmaliaKoinContext.instance.requireKoin("not installed").get<MediaSessionCallbackDelegateRegistry>().delegate!!

        val sections = delegate.getChildren("/")!!.value!!
        assertEquals(listOf("Podcasts", "Nieuwe afleveringen", "Verder luisteren", "Radio"), sections.map { it.mediaMetadata.title })
        val home = delegate.getChildren(sections[0].mediaId)!!.value!!
        assertEquals(listOf("/play/podcast/2001", "/podcast/kroongetuigen"), home.map { it.mediaId })
        assertEquals(listOf("Aflevering 1", "De Kroongetuigen"), home.map { it.mediaMetadata.title })
    }
}
