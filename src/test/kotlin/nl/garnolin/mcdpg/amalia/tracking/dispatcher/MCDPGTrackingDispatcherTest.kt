/*
 * Installs the SDK with no modules in the constructor, once for each test instance, and then
 * builds a car interaction tracker from two dependencies resolved from Koin. One test checks that
 * a single car list click reaches a host observer as exactly one teaser_click event with the
 * expected origin and parameters. The other checks that an observer which has been removed
 * receives nothing.
 */
package nl.garnolin.mcdpg.amalia.tracking.dispatcher

import androidx.test.core.app.ApplicationProvider
import nl.garnolin.mcdpg.amalia.car.ui.tracking.CarInteractionTracker
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Trackers built from the SDK's Koin dispatch to the dispatcher the host app observes. */
@RunWith(RobolectricTestRunner::class)
class MCDPGTrackingDispatcherTest {

    private val dispatcher: MCDPGTrackingDispatcher
    private val carTracker: CarInteractionTracker

    init {
        AmaliaSdk.install(ApplicationProvider.getApplicationContext(), AmaliaSdkSettings.Builder("dg").build(), emptyList())
        val koin = AmaliaKoinContext.instance.requireKoin("not installed")
        // The dispatcher is a singleton, so observers added in one test remain registered unless
        // they are removed.
        dispatcher = MCDPGTrackingDispatcher.instance
        // Both constructor arguments are resolved from Koin by their declared parameter types.
        carTracker = CarInteractionTracker(koin.get(), koin.get())
    }

    @Test
    fun theHostObserverReceivesTheCarTeaserClickWithItsParameters() {
        val received = mutableListOf<MCDPGTrackingEvent>()
        dispatcher.addObserver { received += it }

        // Numeric arguments arrive as strings, position 2 as "2" and maxItems 10 as "10". listId
        // becomes page_name.
        carTracker.onCarListItemClicked(episodeId = "episode-1", position = 2, listId = "recent", maxItems = 10)

        val event = received.single()
        assertEquals("teaser_click", event.name)
        assertEquals(AmaliaTrackingEventOrigin.CarPlay, event.origin)
        assertEquals("car_play", event.parameters["screen_name"])
        assertEquals("car_play", event.parameters["page_type"])
        assertEquals("car", event.parameters["scene"])
        assertEquals("recent", event.parameters["page_name"])
        assertEquals("episode-1", event.parameters["content_id"])
        assertEquals("2", event.parameters["teaser_position"])
        assertEquals("10", event.parameters["list_total_items"])
    }

    @Test
    fun aRemovedObserverReceivesNoFurtherEvents() {
        val received = mutableListOf<MCDPGTrackingEvent>()
        val observer = MCDPGTrackingObserver { received += it }
        dispatcher.addObserver(observer)

        // removeObserver returns true because the observer was registered.
        assertTrue(dispatcher.removeObserver(observer))
        // Whatever onCarStarted dispatches must not reach the removed observer.
        carTracker.onCarStarted()

        assertTrue(received.isEmpty())
    }
}
