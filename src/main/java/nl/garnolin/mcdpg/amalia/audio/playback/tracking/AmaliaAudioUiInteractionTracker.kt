/*
 * Turns audio-player UI interactions into tracking events. Each public handler asks the builder
 * factory for a builder with origin AudioPlayer and a name from AudioUiInteractionTrackerNames,
 * adds handler-specific parameters, builds the event and passes it to dispatch. dispatch converts
 * it to the MCDPG event format before the dispatcher receives it. The class keeps no state beyond
 * its two collaborators, so the handlers can be called in any order.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.tracking

import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.AmaliaTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.ext.toMCDPGTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilderFactory

internal class AmaliaAudioUiInteractionTracker(
    private val dispatcher: AmaliaTrackingDispatcher,
    private val trackingEventBuilderFactory: AmaliaInteractionTrackingEventBuilderFactory,
) {
    /**
     * Every handler funnels through here, so the conversion to the MCDPG event format is applied
     * in one place.
     */
    private fun dispatch(event: AmaliaInteractionTrackingEvent) {
        dispatcher.dispatch(event.toMCDPGTrackingEvent())
    }

    /**
     * This is the only event sent without a content id or destination screen.
     */
    fun onPodcastPlaylistDescriptionClicked() {
        trackingEventBuilderFactory
            .create(
                origin = AmaliaTrackingEventOrigin.AudioPlayer,
                name = AudioUiInteractionTrackerNames.ShowDescription
            ).build().also { event ->
                dispatch(event)
            }
    }

    /**
     * The destination is fixed to "podcast_player", and the share parameters are keyed by the
     * shared content's id.
     */
    fun onPodcastOverlayShareClicked(contentId: String) {
        trackingEventBuilderFactory
            .create(
                origin = AmaliaTrackingEventOrigin.AudioPlayer,
                name = AudioUiInteractionTrackerNames.ShareClicked,
                destinationScreenName = "podcast_player"
            ).apply {
                withShareParameters(contentId)
            }.build().also { event ->
                dispatch(event)
            }
    }

    /**
     * The list label is fixed, and position is forwarded unchanged as the item index.
     */
    fun onPodcastPlaylistItemClicked(contentId: String, position: Int) {
        trackingEventBuilderFactory
            .create(
                origin = AmaliaTrackingEventOrigin.AudioPlayer,
                name = AudioUiInteractionTrackerNames.TeaserClicked
            ).apply {
                withTeaserParameters(
                    contentId = contentId,
                    list = "embedded podcast playlist",
                    indexItemInList = position
                )
            }.build().also { event ->
                dispatch(event)
            }
    }

    /**
     * This shares the destination and content-id-only payload with onToDescriptionClicked; the two
     * differ only in event name.
     */
    fun onToPlayerClicked(contentId: String) {
        trackingEventBuilderFactory
            .create(
                origin = AmaliaTrackingEventOrigin.AudioPlayer,
                name = AudioUiInteractionTrackerNames.ClickToPlayer,
                destinationScreenName = "podcast_player"
            ).apply {
                withContentId(contentId)
            }.build().also { event ->
                dispatch(event)
            }
    }

    fun onToDescriptionClicked(contentId: String) {
        trackingEventBuilderFactory
            .create(
                origin = AmaliaTrackingEventOrigin.AudioPlayer,
                name = AudioUiInteractionTrackerNames.ClickToDescription,
                destinationScreenName = "podcast_player",
            ).apply {
                withContentId(contentId)
            }.build().also { event ->
                dispatch(event)
            }
    }
}
