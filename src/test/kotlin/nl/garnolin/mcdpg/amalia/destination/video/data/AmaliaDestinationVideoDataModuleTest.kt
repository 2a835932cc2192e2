/*
 * Installs persistence, favourites, network and the video destination data module through the SDK,
 * then resolves AmaliaVideoHomePageUseCase from Koin. Calling it with a config for the videos
 * mountpoint and the mid-form wall returns a flow, whose first item must be a success. The test
 * then checks the mapped page: its title and screen name, a single hero in featured, and a
 * carousel of square items as the first content entry.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoCarouselData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoHeroData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoMountpoint
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoSquareData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoWallType
import nl.garnolin.mcdpg.amalia.destination.video.data.usecase.AmaliaVideoHomePageUseCase
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.media.favourites.AmaliaMediaFavouritesModule
import nl.garnolin.mcdpg.amalia.network.AmaliaEnvironment
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.persistence.AmaliaPersistenceModule
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StubServer

/** The video destination's data module, installed through the SDK, fetches the home page from the local server and maps it. */
@RunWith(RobolectricTestRunner::class)
class AmaliaDestinationVideoDataModuleTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun theHomePageUseCaseMapsTheFeaturedPageOfTheWall() = runBlocking {
        StubServer.start()
        AmaliaSdk.install(
            context,
            AmaliaSdkSettings.Builder("dg").build(),
            listOf(
                AmaliaPersistenceModule(),
                AmaliaMediaFavouritesModule(),
                AmaliaNetworkModule(AmaliaEnvironment.Production, AmaliaEnvironment.Production),
                AmaliaDestinationVideoDataModule { isUserLoggedIn = { false } },
            ),
        )
        val homePage = AmaliaKoinContext.instance.requireKoin("not installed").get<AmaliaVideoHomePageUseCase>()

        // The second argument is false; first() takes only the first emission, and the cast fails
        // the test unless it is a success.
        val page = (homePage(AmaliaVideoPageConfig(AmaliaVideoMountpoint.VIDEOS, AmaliaVideoWallType.MID_FORM), false).first()
            as AmaliaResult.Success).value

        assertEquals("Video", page.title)
        assertEquals("video home", page.metaData?.pageScreenName)
        // single() fails unless featured holds exactly one item, and that item must be hero data.
        val hero = page.featured.single() as AmaliaVideoHeroData
        // The hero's title, content id and the name of its type are compared as one list.
        assertEquals(listOf("Het Weekoverzicht", "42", "Show"), listOf(hero.title, hero.contentId, hero.type.name))
        val carousel = page.content.first() as AmaliaVideoCarouselData
        // header is nullable, so a missing header would compare as null and fail.
        assertEquals("Nieuwste video's", carousel.header?.title)
        // Every carousel item must be square data, or the cast fails the test.
        assertEquals(
            listOf("Brug bij Nijmegen weer open", "Marathon door de binnenstad"),
            carousel.items.map { (it as AmaliaVideoSquareData).title },
        )
    }
}
