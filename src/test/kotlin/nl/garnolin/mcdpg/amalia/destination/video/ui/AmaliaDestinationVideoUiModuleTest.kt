/*
 * Installs the SDK with the app's full module list against a local stub server. It then takes the
 * video home page view model out of the Koin graph and polls its state until content arrives. The
 * server is started inside install, before the SDK is set up, and stopped after each test. A state
 * that never turns to content fails the test at the cast, not at an assertion.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui

import android.content.Context
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsFont
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor
import nl.garnolin.mcdpg.amalia.theme.MCDPGTheme
import nl.garnolin.mcdpg.amalia.theme.AmaliaThemeModule
import androidx.test.core.app.ApplicationProvider
import app.temptation.PushSubscriptionProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import messaging.MessagingConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.AmaliaDestinationVideoDataModule
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoCarouselData
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home.VideoHomePageState
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home.VideoHomePageViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.VideoDestinationPageConfigParser
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.media.favourites.AmaliaMediaFavouritesModule
import nl.garnolin.mcdpg.amalia.messaging.AmaliaMessagingModule
import nl.garnolin.mcdpg.amalia.monitoring.AmaliaMonitoringModule
import nl.garnolin.mcdpg.amalia.network.AmaliaEnvironment
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.one.time.AmaliaOneTimeModule
import nl.garnolin.mcdpg.amalia.persistence.AmaliaPersistenceModule
import nl.garnolin.mcdpg.amalia.push.provider.AmaliaPushProviderModule
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.video.player.model.MCDPGAdTrackingProperties
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stub.server.StubServer

/** The video destination's UI module, installed as the app's set-up passes it, serves a home page view model that shows the wall's page from the local server. */
@RunWith(RobolectricTestRunner::class)
class AmaliaDestinationVideoUiModuleTest {
    /**
     * The Robolectric application context; install hands it to the SDK.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * One white literal fills every color slot of the theme.
     */
    private val white = AmaliaModuleSettingsColor.Literal(0xFFFFFFFF)
    /**
     * The theme takes two font resources and a system drawable; nothing in the assertions reads
     * the theme, so these values only need to build.
     */
    private val theme = MCDPGTheme(
        MCDPGTheme.Colors(white, white, white, white, MCDPGTheme.Colors.Themed(white, white)),
        MCDPGTheme.Fonts(AmaliaModuleSettingsFont.Resource(1), AmaliaModuleSettingsFont.Resource(2)),
        MCDPGTheme.Icons(android.R.drawable.star_on),
    )

    /**
     * This runs after every test, so a failed test still stops the stub server.
     */
    @After
    fun stopServer() = StubServer.stop()

    private fun install() {
        StubServer.start()
        // The data module reports the user as logged out and the ad properties are all null. The
        // trailing empty lambda adds no further configuration to the UI module.
        AmaliaSdk.install(
            context,
            AmaliaSdkSettings.Builder("dg").build(),
            listOf(
                AmaliaUtilKotlinModule(), AmaliaPersistenceModule(), AmaliaMediaFavouritesModule(), AmaliaOneTimeModule(),
                AmaliaMonitoringModule { FirebaseCrashlytics.getInstance() },
                AmaliaPushProviderModule(PushSubscriptionProvider(context)),
                AmaliaMessagingModule(MessagingConfig.create()),
                AmaliaNetworkModule(AmaliaEnvironment.Production, AmaliaEnvironment.Production),
                AmaliaDestinationVideoDataModule { isUserLoggedIn = { false } },
                AmaliaDestinationVideoUiModule(
                    icons = MCDPGVideoDestinationIcons(toolbar = 0),
                    mountpoint = MCDPGVideoDestinationType.VIDEOS,
                    adPropertiesProvider = { MCDPGAdTrackingProperties(null, null, null, null) },
                ) {},
                AmaliaThemeModule(theme),
            ),
        )
    }

    @Test
    fun theHomePageViewModelShowsTheFeaturedPageOfTheDestinationsWall() {
        install()
        // Fetches the graph that install just built.
        val koin = AmaliaKoinContext.instance.requireKoin("not installed")
        // The parser's default config picks the destination's home wall.
        val config = koin.get<VideoDestinationPageConfigParser>().defaultConfig
        // The view model receives its page config as a Koin parameter.
        val viewModel = koin.get<VideoHomePageViewModel> { parametersOf(config) }

        // The loop polls up to 100 times, about 5 seconds in all. Each round drains the main
        // looper so that posted state updates run, then sleeps so that background loading can go
        // on. Once content is there, the remaining rounds do nothing.
        var state = viewModel.getState().value
        repeat(100) {
            if (state !is VideoHomePageState.Content) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(50)
                state = viewModel.getState().value
            }
        }

        // The cast throws if the state never reached content, which is how a timeout shows up.
        val page = (state as VideoHomePageState.Content).pageData
        assertEquals("Video", page.title)
        // The first content block must be a carousel, and its header title comes from the stub
        // server's response.
        assertEquals("Nieuwste video's", (page.content.first() as AmaliaVideoCarouselData).header?.title)
    }
}
