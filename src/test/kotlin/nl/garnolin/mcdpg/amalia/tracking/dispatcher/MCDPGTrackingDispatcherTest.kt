package nl.garnolin.mcdpg.amalia.tracking.dispatcher

import nl.garnolin.mcdpg.amalia.car.ui.tracking.CarInteractionTracker
import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilderFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MCDPGTrackingDispatcherTest {

    private val dispatcher = MCDPGTrackingDispatcher()
    private val carTracker = CarInteractionTracker(dispatcher, AmaliaInteractionTrackingEventBuilderFactory())

    @Test
    fun theHostObserverReceivesTheCarTeaserClickWithItsParameters() {
        val received = mutableListOf<MCDPGTrackingEvent>()
        dispatcher.addObserver { received += it }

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

        assertTrue(dispatcher.removeObserver(observer))
        carTracker.onCarStarted()

        assertTrue(received.isEmpty())
    }
}
