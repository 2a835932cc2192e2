/*
 * Turns the miniplayer's close and open-fullscreen actions into interaction tracking events. Each
 * public method passes its event name to onEvent. onEvent asks the builder factory for an event
 * with the AudioPlayer origin and the fixed screen name, then builds it. dispatch then converts
 * the event with toMCDPGTrackingEvent and sends it through the dispatcher. No state is kept
 * between calls.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.tracking

import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.AmaliaTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.ext.toMCDPGTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilderFactory
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventName

internal class PodcastMiniplayerInteractionTracker(
    private val dispatcher: AmaliaTrackingDispatcher,
    private val trackingEventBuilderFactory: AmaliaInteractionTrackingEventBuilderFactory,
) {
    private fun dispatch(event: AmaliaInteractionTrackingEvent) {
        dispatcher.dispatch(event.toMCDPGTrackingEvent())
    }

    private fun onEvent(name: AmaliaInteractionTrackingEventName) {
        val event = trackingEventBuilderFactory
            .create(AmaliaTrackingEventOrigin.AudioPlayer, name, SCREEN_NAME)
            .build()
        dispatch(event)
    }

    fun onCloseClicked() = onEvent(PodcastMiniplayerTrackingNames.Close)

    fun onOpenFullscreenPlayer() = onEvent(PodcastMiniplayerTrackingNames.OpenFullscreen)

    companion object {
        // Sent as the screen name on every event from this tracker.
        const val SCREEN_NAME = "mini_player"
    }
}
