/*
 * Turns user actions in the audio player UI into interaction tracking events and sends them to the
 * tracking dispatcher. Each public handler asks the builder factory for a builder with the
 * AudioPlayer origin and one name from AmaliaAudioUiTrackingNames, adds the parameters for its
 * case, builds the event and passes it to the private dispatch helper. The class holds no state of
 * its own, so the handlers can be called in any order, and each call dispatches one event.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.tracking

import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.ext.toMCDPGTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilderFactory

/**
 * This can be used to track any interactions the user has with the player-UI.
 *
 * ## Usage
 *
 * 1. Make sure the tracker is attached to the Amalia api.
 * 2. Send an interaction when the user interacts with the player / make other screen transitions (live/neutral/change to/clicked).
 *
 * See [AmaliaAudioUiTrackingNames] for the interaction names (could be incomplete, add new ones as you need them).
 */
public class AudioUiInteractionTracker(
    private val dispatcher: MCDPGTrackingDispatcher,
    private val trackingEventBuilderFactory: AmaliaInteractionTrackingEventBuilderFactory
) {
    /**
     * All handlers go through here, so the conversion with toMCDPGTrackingEvent and the send
     * happen in one place.
     */
    private fun dispatch(event: AmaliaInteractionTrackingEvent) {
        dispatcher.dispatch(event = event.toMCDPGTrackingEvent())
    }

    /**
     * Tracks the share icon with destination screen "podcast_player" and attaches the shared
     * content id through the share parameters.
     */
    public fun onPodcastOverlayShareClicked(contentId: String) {
        dispatch(
            event = trackingEventBuilderFactory
                .create(
                    origin = AmaliaTrackingEventOrigin.AudioPlayer,
                    name = AmaliaAudioUiTrackingNames.ShareClicked,
                    destinationScreenName = "podcast_player"
                )
                .withShareParameters(contentId = contentId)
                .build()
        )
    }

    /**
     * This is the only handler without a content id or destination screen, so the event carries
     * just the origin and the ShowDescription name.
     */
    public fun onPodcastPlaylistDescriptionClicked() {
        dispatch(
            event = trackingEventBuilderFactory
                .create(
                    origin = AmaliaTrackingEventOrigin.AudioPlayer,
                    name = AmaliaAudioUiTrackingNames.ShowDescription
                )
                .build()
        )
    }

    /**
     * The list name is fixed, and position goes into indexItemInList unchanged, so the caller's
     * numbering is what gets tracked.
     */
    public fun onPodcastPlaylistItemClicked(contentId: String, position: Int) {
        dispatch(
            event = trackingEventBuilderFactory
                .create(
                    origin = AmaliaTrackingEventOrigin.AudioPlayer,
                    name = AmaliaAudioUiTrackingNames.TeaserClicked
                )
                .withTeaserParameters(contentId = contentId, list = "embedded podcast playlist", indexItemInList = position)
                .build()
        )
    }

    /**
     * Apart from the event name, this builds the same event as onToPlayerClicked: destination
     * "podcast_player" plus the content id.
     */
    public fun onToDescriptionClicked(contentId: String) {
        dispatch(
            event = trackingEventBuilderFactory
                .create(
                    origin = AmaliaTrackingEventOrigin.AudioPlayer,
                    name = AmaliaAudioUiTrackingNames.ClickToDescription,
                    destinationScreenName = "podcast_player"
                )
                .withContentId(contentId)
                .build()
        )
    }

    /**
     * This is the reverse step to onToDescriptionClicked and uses the ClickToPlayer name.
     */
    public fun onToPlayerClicked(contentId: String) {
        dispatch(
            event = trackingEventBuilderFactory
                .create(
                    origin = AmaliaTrackingEventOrigin.AudioPlayer,
                    name = AmaliaAudioUiTrackingNames.ClickToPlayer,
                    destinationScreenName = "podcast_player"
                )
                .withContentId(contentId)
                .build()
        )
    }
}
