/*
 * Accumulates string parameters for one interaction event and turns them into an
 * AmaliaInteractionTrackingEvent. Every with* method writes through withParameter and returns the
 * same builder, so calls chain. The factory seeds screen_name and scene first, and later calls add
 * to those keys or overwrite them. build copies the map, so changing the builder afterwards does
 * not alter events already built.
 */
package nl.garnolin.mcdpg.amalia.tracking.interaction

import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin

/**
 * Collects the parameters of one interaction event. Null values are left out; a later write to the
 * same key replaces the earlier one.
 */
class AmaliaInteractionTrackingEventBuilder(
    private val name: AmaliaInteractionTrackingEventName,
    private val origin: AmaliaTrackingEventOrigin,
) {
    /**
     * LinkedHashMap keeps first-insertion order, so the built map lists parameters in the order
     * they were first set. Overwriting a key keeps its original position.
     */
    private val parameters = LinkedHashMap<String, String>()

    /**
     * internal so the factory can add screen and scene without public setters. Values go through
     * toString, so an Int 3 becomes "3" and a Boolean true becomes "true".
     */
    internal fun withParameter(key: String, value: Any?) = apply {
        if (value != null) parameters[key] = value.toString()
    }

    fun withContentId(contentId: String) = withParameter(CONTENT_ID, contentId)

    fun withContentType(contentType: String) = withParameter(CONTENT_TYPE, contentType)

    fun withListName(listName: String) = withParameter(LIST_NAME, listName)

    fun withPageType(pageType: String) = withParameter(PAGE_TYPE, pageType)

    /**
     * The optional navpath and world identifier are left out of the event when null; the other
     * three are always written. It overwrites any page_type set earlier by withPageType, and the
     * screen_name the factory set.
     */
    fun withPageParameters(
        pageType: String,
        pageNavpath: String? = null,
        pageCategory: String,
        pageScreenName: String,
        pageWorldIdentifier: String? = null,
    ) = withParameter(PAGE_TYPE, pageType)
        .withParameter(PAGE_NAVPATH, pageNavpath)
        .withParameter(PAGE_CATEGORY, pageCategory)
        .withParameter(SCREEN_NAME, pageScreenName)
        .withParameter(PAGE_WORLD_IDENTIFIER, pageWorldIdentifier)

    /**
     * Uses its own share_content_id key, so it does not clash with a content_id set by other
     * calls.
     */
    fun withShareParameters(contentId: String) = withParameter(SHARE_CONTENT_ID, contentId)

    /**
     * @param indexItemInList the position of the teaser in its list.
     * @param indexListInPage the position of the list on the page.
     */
    fun withTeaserParameters(
        contentId: String,
        list: String,
        indexItemInList: Int,
        indexListInPage: Int? = null,
        callToAction: String? = null,
        type: String? = null,
    ) = withParameter(CONTENT_ID, contentId)
        .withParameter(TEASER_LIST, list)
        .withParameter(TEASER_POSITION, indexItemInList)
        .withParameter(TEASER_LIST_POSITION, indexListInPage)
        .withParameter(TEASER_CALL_TO_ACTION, callToAction)
        .withParameter(TEASER_TYPE, type)

    fun withRecommendationId(recommendationId: String) = withParameter(RECOMMENDATION_ID, recommendationId)

    /**
     * Also writes content_id, replacing any content id set earlier on this builder.
     */
    fun withQualityParameters(contentId: String, quality: String) =
        withParameter(CONTENT_ID, contentId).withParameter(VIDEO_QUALITY, quality)

    /**
     * pushEnabled is stored as the string "true" or "false".
     */
    fun withPushChangedParameters(urn: String, pushEnabled: Boolean) =
        withParameter(PUSH_URN, urn).withParameter(PUSH_ENABLED, pushEnabled)

    fun withGameDetailParameters(gameId: String) = withParameter(GAME_ID, gameId)

    fun withCallToActionParameters(name: String, type: String) =
        withParameter(CALL_TO_ACTION_NAME, name).withParameter(CALL_TO_ACTION_TYPE, type)

    fun withPodcastDestinationParameters(path: String, title: String) =
        withParameter(PAGE_NAVPATH, path).withParameter(PAGE_TITLE, title)

    /**
     * Writes the same two keys as withPodcastDestinationParameters.
     */
    fun withCarViewParameters(path: String, title: String) =
        withParameter(PAGE_NAVPATH, path).withParameter(PAGE_TITLE, title)

    /**
     * position goes under teaser_position, the key withTeaserParameters uses for indexItemInList.
     * For example, position 2 of 10 items gives teaser_position "2" and list_total_items "10".
     */
    fun withCarListClickParameters(pageName: String, audioId: String, position: Int, totalItems: Int) =
        withParameter(PAGE_NAME, pageName)
            .withParameter(CONTENT_ID, audioId)
            .withParameter(TEASER_POSITION, position)
            .withParameter(LIST_TOTAL_ITEMS, totalItems)

    fun withCarVoiceSearchParameters(query: String) = withParameter(SEARCH_QUERY, query)

    /**
     * Can be called repeatedly; each call snapshots the parameters as they are at that moment.
     */
    fun build(): AmaliaInteractionTrackingEvent =
        AmaliaInteractionTrackingEvent(name = name, origin = origin, parameters = parameters.toMap())

    /**
     * Keys as the host receives them. SCREEN_NAME and SCENE are written by the factory, and
     * SCREEN_NAME may later be overwritten by withPageParameters.
     */
    internal companion object {
        const val SCREEN_NAME = "screen_name"
        const val SCENE = "scene"
        const val CONTENT_ID = "content_id"
        const val CONTENT_TYPE = "content_type"
        const val LIST_NAME = "list_name"
        const val LIST_TOTAL_ITEMS = "list_total_items"
        const val PAGE_TYPE = "page_type"
        const val PAGE_NAVPATH = "page_navpath"
        const val PAGE_CATEGORY = "page_category"
        const val PAGE_WORLD_IDENTIFIER = "page_world_identifier"
        const val PAGE_NAME = "page_name"
        const val PAGE_TITLE = "page_title"
        const val SHARE_CONTENT_ID = "share_content_id"
        const val TEASER_LIST = "teaser_list"
        const val TEASER_POSITION = "teaser_position"
        const val TEASER_LIST_POSITION = "teaser_list_position"
        const val TEASER_CALL_TO_ACTION = "teaser_call_to_action"
        const val TEASER_TYPE = "teaser_type"
        const val RECOMMENDATION_ID = "recommendation_id"
        const val VIDEO_QUALITY = "video_quality"
        const val PUSH_URN = "push_urn"
        const val PUSH_ENABLED = "push_enabled"
        const val GAME_ID = "game_id"
        const val CALL_TO_ACTION_NAME = "call_to_action_name"
        const val CALL_TO_ACTION_TYPE = "call_to_action_type"
        const val SEARCH_QUERY = "search_query"
    }
}
