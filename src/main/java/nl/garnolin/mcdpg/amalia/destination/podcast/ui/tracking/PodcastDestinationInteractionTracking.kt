/*
 * Turns podcast destination user actions into interaction tracking events and sends them out. Each
 * public method starts from createDefaultEventBuilder, which fixes the origin and the
 * podcast_destination screen name. It then adds the parameters for its action, builds the event
 * and hands it to dispatch, which converts it with toMCDPGTrackingEvent before passing it to the
 * dispatcher. The class holds no state beyond the dispatcher and builder factory, so its methods
 * can be called in any order.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.tracking

import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.AmaliaTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.ext.toMCDPGTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilder
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilderFactory
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventName

@Suppress("TooManyFunctions")
internal class PodcastDestinationInteractionTracking(
    private val dispatcher: AmaliaTrackingDispatcher,
    private val trackingEventBuilderFactory: AmaliaInteractionTrackingEventBuilderFactory
) {
    /**
     * Every event gets the same origin and screen name here, so the public methods differ only in
     * the event name they pass and the parameters they add afterwards.
     */
    private fun createDefaultEventBuilder(
        name: AmaliaInteractionTrackingEventName
    ): AmaliaInteractionTrackingEventBuilder =
        trackingEventBuilderFactory.create(
            origin = AmaliaTrackingEventOrigin.PodcastDestination,
            name = name,
            destinationScreenName = "podcast_destination"
        )

    private fun dispatch(event: AmaliaInteractionTrackingEvent) {
        dispatcher.dispatch(event.toMCDPGTrackingEvent())
    }

    /**
     * Bookmarks and favourites share the AddToList and RemoveFromList names; the two are told
     * apart only by content type, audio-item versus audio-series, and by list name.
     */
    fun onBookmarkChanged(contentId: String, added: Boolean) {
        val event = when (added) {
            true -> PodcastDestinationTrackingEventNames.AddToList
            false -> PodcastDestinationTrackingEventNames.RemoveFromList
        }
        val builder = createDefaultEventBuilder(event)
        builder.withContentId(contentId)
        builder.withContentType("audio-item")
        builder.withListName("mijn lijst")
        dispatch(builder.build())
    }

    fun onCallToActionClick(name: String, type: String, contentId: String) {
        val builder = createDefaultEventBuilder(PodcastDestinationTrackingEventNames.CallToActionClick)
        builder.withCallToActionParameters(name, type)
        builder.withContentId(contentId)
        dispatch(builder.build())
    }

    /**
     * Always reports RemoveFromList, with the same audio-item content type as bookmarks but its
     * own list name.
     */
    fun onContinueListeningRemove(contentId: String) {
        val builder = createDefaultEventBuilder(PodcastDestinationTrackingEventNames.RemoveFromList)
        builder.withContentId(contentId)
        builder.withContentType("audio-item")
        builder.withListName("luister verder")
        dispatch(builder.build())
    }

    fun onFavouritesChanged(contentId: String, added: Boolean) {
        val event = when (added) {
            true -> PodcastDestinationTrackingEventNames.AddToList
            false -> PodcastDestinationTrackingEventNames.RemoveFromList
        }
        val builder = createDefaultEventBuilder(event)
        builder.withContentId(contentId)
        builder.withContentType("audio-series")
        builder.withListName("favourites")
        dispatch(builder.build())
    }

    fun onScreenInfo(path: String, title: String) {
        val builder = createDefaultEventBuilder(PodcastDestinationTrackingEventNames.ScreenInfo)
        builder.withPodcastDestinationParameters(path, title)
        dispatch(builder.build())
    }

    /**
     * Indexes are shifted up by one before sending, so item 0 in section 2 is reported as
     * indexItemInList 1 and indexListInPage 3; callToAction may be null and is passed to the
     * builder as is.
     */
    fun onTeaserClicked(
        contentId: String,
        indexItemInList: Int,
        indexListInPage: Int,
        type: String,
        list: String,
        callToAction: String?
    ) {
        val builder = createDefaultEventBuilder(PodcastDestinationTrackingEventNames.TeaserClicked)
        builder.withTeaserParameters(
            contentId = contentId,
            list = list,
            indexItemInList = indexItemInList + 1,
            indexListInPage = indexListInPage + 1,
            callToAction = callToAction,
            type = type
        )
        dispatch(builder.build())
    }

    fun onTextExpand(contentId: String) {
        val builder = createDefaultEventBuilder(PodcastDestinationTrackingEventNames.ExpandText)
        builder.withContentId(contentId)
        dispatch(builder.build())
    }
}
