/*
 * Checks, under Robolectric, how the activity's deep-link view model turns a posted link into one
 * result. A fake repository supplies one section and one region, and the real tracker and resolver
 * work out the destination, action and fields. Each test polls linkResults rather than awaiting
 * it. A result stays in linkResults until consume() clears it, so a test that posts twice must
 * consume in between, or the second post returns the first result at once.
 */
package com.pritefen

import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.deeplink.DeepLinkEvent
import app.deeplink.DeepLinkRepository
import app.deeplink.DeepLinkResolver
import app.deeplink.DeepLinkResult
import app.deeplink.DeepLinkTracker
import com.zenvafen.core.model.data.RegionDeepLinkEntity
import com.zenvafen.core.model.data.SectionDeepLinkEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Links go through the activity's view model: tracked, resolved by the resolver's rules, handed out once. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * The fake serves one section and one region; only links whose paths contain sportnieuws or
     * arnhem resolve to them, as the tests below rely on.
     */
    private val repository = object : DeepLinkRepository() {
        override suspend fun fetchSections() = listOf(SectionDeepLinkEntity("sport", "sportnieuws"))
        override suspend fun fetchRegions() = listOf(RegionDeepLinkEntity("Arnhem", "arnhem"))
    }
    private val viewModel = DeepLinkViewModel(DeepLinkTracker(context, DeepLinkResolver(repository, context)))

    /**
     * Polls up to 400 rounds, each running the main looper's queue and then sleeping 5 ms, so it
     * waits about two seconds before failing; it returns the first non-null linkResults value,
     * whichever post produced it.
     */
    private fun post(url: String): DeepLinkResult {
        viewModel.post(DeepLinkEvent(Uri.parse(url), null))
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.linkResults.value?.let { return it }
            Thread.sleep(5)
        }
        throw AssertionError("no result for $url")
    }

    /**
     * Joins destination and action with a space so that one assertion covers both, e.g. "REGION
     * HANDLE_ARTICLE_DETAIL".
     */
    private fun DeepLinkResult.brief() = "$destination $action"

    @Test
    fun sectionLinkByDeepLinkKeyOpensSectionWithTitleFromKey() {
        val result = post("https://www.daily-courier.example/sections/sportnieuws")
        assertEquals("NO_CHANGES_NEEDED HANDLE_SECTION_DEEPLINK", result.brief())
        assertEquals("sportnieuws", result.section)
        // The title is the key with its first letter capitalised: sportnieuws gives Sportnieuws.
        assertEquals("Sportnieuws", result.title)
        assertEquals(Uri.parse("https://www.daily-courier.example/sections/sportnieuws"), result.uri)
    }

    @Test
    fun articleUnderKnownRegionOpensInRegionTabOtherwiseStays() {
        val regional = post("https://www.daily-courier.example/arnhem/brug-dicht~a1234abc/")
        assertEquals("REGION HANDLE_ARTICLE_DETAIL", regional.brief())
        // The id is what follows "~a" in the last path part, here 1234abc; the section is the
        // region name Arnhem, because the first path part matches the fake's arnhem.
        assertEquals("1234abc", regional.articleId)
        assertEquals("Arnhem", regional.section)

        viewModel.consume()
        // binnenland is not a region the fake knows, so the article stays in the current tab and
        // gets no section.
        val plain = post("https://www.daily-courier.example/binnenland/brug-dicht~a99/")
        assertEquals("NO_CHANGES_NEEDED HANDLE_ARTICLE_DETAIL", plain.brief())
        assertNull(plain.section)
    }

    @Test
    fun videoLinkTakesIdOfFiveOrMoreDigits() {
        assertEquals("123456", post("https://www.daily-courier.example/video/clip-123456/").videoId)
        viewModel.consume()
        // clip-1234 has only four digits, so no id is taken and videoId is the empty string rather
        // than null.
        assertEquals("", post("https://www.daily-courier.example/video/clip-1234/").videoId)
    }

    @Test
    fun liveSportGoesToVideoWorldNotLiveBlog() {
        val result = post("https://www.daily-courier.example/live-sport/ajax")
        assertEquals("HANDLE_VIDEO_WORLD_NATIVELY", result.action)
        assertEquals("https://www.daily-courier.example/live-sport/ajax", result.params["deeplink_videos"])
    }

    @Test
    fun dossierMarkerAndPodcastAndNetBinnenRules() {
        // A "~d" marker makes the rest of the path part the dossier id: y~dabc-1 gives abc-1.
        assertEquals("abc-1", post("https://www.daily-courier.example/x/y~dabc-1").dossierId)
        viewModel.consume()
        val podcast = post("https://www.daily-courier.example/podcasts/serie-1")
        assertEquals("PODCASTS HANDLE_PODCAST_DESTINATION_NATIVELY", podcast.brief())
        assertEquals("https://www.daily-courier.example/podcasts/serie-1", podcast.params["deeplink_podcasts"])
        viewModel.consume()
        val netBinnen = post("https://www.daily-courier.example/net-binnen")
        assertEquals("most-recent", netBinnen.section)
        // The title comes from a string resource, not from the path, so the test reads it through
        // the same context.
        assertEquals(context.getString(R.string.volgend_nu), netBinnen.title)
    }

    @Test
    fun unknownPathFallsBackToInAppBrowser() {
        val result = post("https://www.daily-courier.example/iets/anders")
        assertEquals("NO_CHANGES_NEEDED inapp_browser", result.brief())
        assertEquals("https://www.daily-courier.example/iets/anders", result.url)
    }

    @Test
    fun mailAndOtherSitesAreHandedOnAndWidgetLinksMarked() {
        assertEquals("HANDLE_MAILTO_NATIVELY", post("mailto:redactie@daily-courier.example").action)
        viewModel.consume()
        assertEquals("HANDLE_EXTERNAL_DOMAIN", post("https://elders.example/pagina").action)
        viewModel.consume()
        val widget = post("https://www.daily-courier.example/article/~a77?context=widget")
        assertEquals("true", widget.params["fromWidgetOpen"])
    }

    @Test
    fun consumedResultIsNotHandedOutAgain() {
        // Any link will do here; the check is only that consume() empties linkResults.
        post("https://www.daily-courier.example/home")
        viewModel.consume()
        assertNull(viewModel.linkResults.value)
    }
}
