/*
 * Turns podcast bookmark add and remove actions into interaction tracking events and sends them
 * through the dispatcher. Each public call maps the action origin to a tracking origin and a
 * destination screen name. It then builds an event via the factory with the content id and audio
 * content type, converts it and dispatches it. The class holds no mutable state, and the two
 * public methods differ only in the event name.
 */
package nl.garnolin.mcdpg.amalia.podcast.bookmark.tracking

import nl.garnolin.mcdpg.amalia.podcast.bookmark.MCDPGPodcastBookmarkProvider
import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.AmaliaTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.ext.toMCDPGTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilderFactory
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventName

class PodcastBookmarkInteractionTracker(
    private val dispatcher: AmaliaTrackingDispatcher,
    private val trackingEventBuilderFactory: AmaliaInteractionTrackingEventBuilderFactory
) {

    /**
     * Converts the event into the tracking format the dispatcher accepts before sending it.
     */
    private fun dispatch(event: AmaliaInteractionTrackingEvent) {
        dispatcher.dispatch(event.toMCDPGTrackingEvent())
    }

    /**
     * The when has no else branch, so adding a new action origin value will not compile until it
     * is mapped here.
     */
    private fun MCDPGPodcastBookmarkProvider.MCDPGPodcastBookmarkActionOrigin.toAmaliaTrackingEventOrigin(): AmaliaTrackingEventOrigin {
        return when (this) {
            MCDPGPodcastBookmarkProvider.MCDPGPodcastBookmarkActionOrigin.Embed -> AmaliaTrackingEventOrigin.AudioPlayer
            MCDPGPodcastBookmarkProvider.MCDPGPodcastBookmarkActionOrigin.PodcastDestination -> AmaliaTrackingEventOrigin.PodcastDestination
            MCDPGPodcastBookmarkProvider.MCDPGPodcastBookmarkActionOrigin.Undefined -> AmaliaTrackingEventOrigin.Undefined
        }
    }

    /**
     * Undefined yields null, so events from that origin carry no destination screen name.
     */
    private fun MCDPGPodcastBookmarkProvider.MCDPGPodcastBookmarkActionOrigin.toScreenName(): String? {
        return when (this) {
            MCDPGPodcastBookmarkProvider.MCDPGPodcastBookmarkActionOrigin.Embed -> SCREEN_NAME_PODCAST_PLAYER
            MCDPGPodcastBookmarkProvider.MCDPGPodcastBookmarkActionOrigin.PodcastDestination -> SCREEN_NAME_PODCAST_DESTINATION
            MCDPGPodcastBookmarkProvider.MCDPGPodcastBookmarkActionOrigin.Undefined -> null
        }
    }

    /**
     * For example, adding from Embed dispatches add_to_list with origin AudioPlayer and screen
     * name podcast_player.
     */
    fun onPodcastBookmarkAdded(
        contentId: String,
        origin: MCDPGPodcastBookmarkProvider.MCDPGPodcastBookmarkActionOrigin
    ) {
        trackingEventBuilderFactory.create(
            origin = origin.toAmaliaTrackingEventOrigin(),
            name = EVENT_ADD_TO_LIST,
            destinationScreenName = origin.toScreenName()
        ).apply {
            withContentId(contentId)
            withContentType(CONTENT_TYPE_AUDIO)
        }.build().also { dispatch(it) }
    }

    /**
     * Mirrors onPodcastBookmarkAdded but uses the remove_from_list event name.
     */
    fun onPodcastBookmarkRemoved(
        contentId: String,
        origin: MCDPGPodcastBookmarkProvider.MCDPGPodcastBookmarkActionOrigin
    ) {
        trackingEventBuilderFactory.create(
            origin = origin.toAmaliaTrackingEventOrigin(),
            name = EVENT_REMOVE_FROM_LIST,
            destinationScreenName = origin.toScreenName()
        ).apply {
            withContentId(contentId)
            withContentType(CONTENT_TYPE_AUDIO)
        }.build().also { dispatch(it) }
    }

    private companion object {
        @Deprecated("To be deleted")
        const val CONTENT_TYPE_AUDIO = "audio"
        val EVENT_ADD_TO_LIST = AmaliaInteractionTrackingEventName("add_to_list")
        val EVENT_REMOVE_FROM_LIST = AmaliaInteractionTrackingEventName("remove_from_list")
        val SCREEN_NAME_PODCAST_PLAYER = "podcast_player"
        val SCREEN_NAME_PODCAST_DESTINATION = "podcast_destination"
    }
}
