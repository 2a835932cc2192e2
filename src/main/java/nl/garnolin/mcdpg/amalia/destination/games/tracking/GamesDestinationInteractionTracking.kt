/*
 * Turns games-destination screen views, teaser clicks, push subscription toggles and arbitrary
 * named interactions into tracking events and hands them to the dispatcher. Each public method
 * gets a builder from the factory tagged with the GamesDestination origin and "games_destination",
 * adds its own parameters, builds the event and passes it to dispatch. dispatch converts the event
 * before sending it. The screen-info methods share one helper that presets the page parameters.
 * The class holds no state beyond its two injected collaborators.
 */
package nl.garnolin.mcdpg.amalia.destination.games.tracking

import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.ext.toMCDPGTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilder
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilderFactory
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventName

class GamesDestinationInteractionTracking(
    private val dispatcher: MCDPGTrackingDispatcher,
    private val trackingEventBuilderFactory: AmaliaInteractionTrackingEventBuilderFactory,
) {
    /**
     * Starts a screen_info event with page parameters; callers may add more parameters before
     * calling build().
     */
    private fun createDefaultScreenInfoEventBuilder(
        pageType: String,
        pageCategory: String,
        pageScreenName: String,
    ): AmaliaInteractionTrackingEventBuilder {
        // Every factory call in this class passes the same origin and "games_destination" literal.
        val builder =
            trackingEventBuilderFactory.create(
                AmaliaTrackingEventOrigin.GamesDestination,
                GamesDestinationTrackingEventNames.ScreenInfo,
                "games_destination",
            )

        // Setting up the page parameters of the event
        builder.withPageParameters(pageType = pageType, pageCategory = pageCategory, pageScreenName = pageScreenName)

        return builder
    }

    /**
     * Keeping the conversion here means every public method sends the same MCDPG event type.
     */
    private fun dispatch(event: AmaliaInteractionTrackingEvent) {
        dispatcher.dispatch(event.toMCDPGTrackingEvent())
    }

    /**
     * Does the same as onScreenInfo: delegates to the helper and adds no extra parameters.
     */
    fun onBundleScreenInfo(
        pageType: String,
        pageCategory: String,
        pageScreenName: String,
    ) {
        dispatch(
            createDefaultScreenInfoEventBuilder(pageType, pageCategory, pageScreenName).build(),
        )
    }

    /**
     * The event is still named screen_info; gameId is added on top of the page parameters.
     */
    fun onGameDetailScreenInfo(
        pageType: String,
        pageCategory: String,
        pageScreenName: String,
        gameId: String,
    ) {
        val builder =
            createDefaultScreenInfoEventBuilder(pageType, pageCategory, pageScreenName)

        builder.withGameDetailParameters(
            gameId = gameId,
        )

        dispatch(builder.build())
    }

    /**
     * Accepts any event name, for example
     * GamesDestinationTrackingEventNames.TodayExploreCtaClicked, and attaches no page or extra
     * parameters.
     */
    fun onInteractionEvent(eventName: AmaliaInteractionTrackingEventName) {
        val builder =
            trackingEventBuilderFactory.create(
                AmaliaTrackingEventOrigin.GamesDestination,
                eventName,
                "games_destination",
            )
        dispatch(builder.build())
    }

    fun onPushSubscriptionChange(
        gameUrn: String,
        isSubscribed: Boolean,
    ) {
        val builder =
            trackingEventBuilderFactory.create(
                AmaliaTrackingEventOrigin.GamesDestination,
                GamesDestinationTrackingEventNames.PushSubscriptionChange,
                "games_destination",
            )

        // Arguments are positional: gameUrn first, then isSubscribed.
        builder.withPushChangedParameters(
            gameUrn,
            isSubscribed,
        )

        dispatch(builder.build())
    }

    fun onScreenInfo(
        pageType: String,
        pageCategory: String,
        pageScreenName: String,
    ) {
        val builder =
            createDefaultScreenInfoEventBuilder(
                pageType = pageType,
                pageCategory = pageCategory,
                pageScreenName = pageScreenName,
            )

        dispatch(builder.build())
    }

    /**
     * positionListInPage defaults to null for callers that do not know the list's position on the
     * page.
     */
    fun onTeaserClick(
        positionItemInList: Int,
        list: String,
        type: String,
        contentId: String,
        positionListInPage: Int? = null,
    ) {
        val builder =
            trackingEventBuilderFactory.create(
                AmaliaTrackingEventOrigin.GamesDestination,
                GamesDestinationTrackingEventNames.TeaserClick,
                "games_destination",
            )

        // The positional order here is contentId, list, positionItemInList, positionListInPage,
        // which differs from this method's own parameter order; type is passed by name.
        builder.withTeaserParameters(
            contentId,
            list,
            positionItemInList,
            positionListInPage,
            type = type,
        )

        dispatch(builder.build())
    }
}
