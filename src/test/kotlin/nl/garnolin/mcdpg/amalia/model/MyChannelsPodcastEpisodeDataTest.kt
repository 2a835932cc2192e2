/*
 * Decodes episode JSON with a lenient parser and checks premium detection, the autoplay option and
 * the image fallback.
 */
package nl.garnolin.mcdpg.amalia.model

import kotlinx.serialization.json.Json
import nl.garnolin.mcdpg.amalia.ext.isPremium
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An episode as the podcast API sends it, read through the first commit's model. */
@RunWith(RobolectricTestRunner::class)
class MyChannelsPodcastEpisodeDataTest {
    /**
     * Unknown keys are skipped, so extra fields in a payload do not fail decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun paywalledEpisodeIsPremiumAndFallsBackToTheShowImage() {
        val episode = json.decodeFromString<MyChannelsPodcastEpisodeData>(
            """{"id":"e1","contentAccessCategory":"PAYWALL","options":{"autoPlay":true},
               "show":{"image":{"trimedUrl":"https://img.example/show.jpg","alt":"Show"}}}"""
        )

        assertTrue(episode.contentAccessCategory.isPremium())
        assertEquals(true, episode.options.autoPlay)
        // The episode has no image of its own, so the show's trimmed URL is used with a medium
        // density query appended.
        assertEquals("https://img.example/show.jpg?density=medium", episode.imageUrl)
    }

    @Test
    fun missingOrUnknownCategoryIsFree() {
        assertFalse(json.decodeFromString<MyChannelsPodcastEpisodeData>("""{"id":"e2"}""").contentAccessCategory.isPremium())
        // An unrecognised category string maps to Free, and so does a missing one.
        assertEquals(ContentAccessCategory.Free, ContentAccessCategory.fromString("members-only"))
    }
}
