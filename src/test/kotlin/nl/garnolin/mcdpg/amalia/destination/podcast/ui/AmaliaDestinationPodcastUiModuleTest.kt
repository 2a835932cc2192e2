/*
 * Installs the modules that the podcast destination UI is set up with through the SDK. It then
 * resolves HomeViewModel from Koin and waits for the model to fill its sections from the local
 * server. The test does not trigger the load itself. It polls by idling the main looper and
 * sleeping until sections is no longer empty or the rounds run out.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import messaging.MessagingConfig
import nl.garnolin.mcdpg.amalia.destination.podcast.data.AmaliaDestinationPodcastDataModule
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.HomeViewModel
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.media.data.AmaliaMediaDataModule
import nl.garnolin.mcdpg.amalia.media.favourites.AmaliaMediaFavouritesModule
import nl.garnolin.mcdpg.amalia.messaging.AmaliaMessagingModule
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor
import nl.garnolin.mcdpg.amalia.monitoring.AmaliaMonitoringModule
import nl.garnolin.mcdpg.amalia.network.AmaliaEnvironment
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.persistence.AmaliaPersistenceModule
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingModule
import nl.garnolin.mcdpg.amalia.podcast.bookmark.AmaliaPodcastBookmarkModule
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stub.server.StubServer

/** The podcast destination's UI module serves a home view model that shows the featured sections from the local server. */
@RunWith(RobolectricTestRunner::class)
class AmaliaDestinationPodcastUiModuleTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun theHomeViewModelShowsTheFeaturedSections() {
        // Started before install, so the server is up when the view model begins loading.
        StubServer.start()
        // One opaque black literal serves as both colour arguments of the UI module.
        val color = AmaliaModuleSettingsColor.Literal(0xFF000000)
        // All modules go in one install call; monitoring, messaging and tracking each get their
        // own configuration, given inline.
        AmaliaSdk.install(
            context,
            AmaliaSdkSettings.Builder("dg").build(),
            listOf(
                AmaliaUtilKotlinModule(), AmaliaPersistenceModule(), AmaliaMediaDataModule(), AmaliaMediaFavouritesModule(),
                AmaliaMonitoringModule { FirebaseCrashlytics.getInstance() },
                AmaliaMessagingModule(MessagingConfig.create()),
                AmaliaNetworkModule(AmaliaEnvironment.Production, AmaliaEnvironment.Production),
                AmaliaPlayerModernTrackingModule { }, AmaliaPodcastBookmarkModule(),
                AmaliaDestinationPodcastDataModule(),
                AmaliaDestinationPodcastUiModule(color, color, object : MCDPGPodcastDestinationNavigator { override fun openMyList() = Unit }, false),
            ),
        )
        // Resolving the model is all it takes to start the load the loop waits for.
        val viewModel = AmaliaKoinContext.instance.requireKoin("not installed").get<HomeViewModel>()

        // At most 100 rounds of 50 ms, about five seconds; once sections is filled, the remaining
        // rounds skip the wait.
        repeat(100) {
            if (viewModel.sections.isEmpty()) {
                // Runs the work posted to the main looper so far, and the sleep then gives other
                // threads time to deliver.
                ShadowLooper.idleMainLooper()
                Thread.sleep(50)
            }
        }

        // If the sections never arrive, this fails, showing an empty list.
        assertEquals(listOf("Populaire podcasts", "Nieuwe afleveringen"), viewModel.sections.map { it.title })
    }
}
