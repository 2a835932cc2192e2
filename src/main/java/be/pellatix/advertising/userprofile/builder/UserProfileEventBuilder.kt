/*
 * Turns a flat string map into one of three UserProfileEvent subtypes, chosen by the value under
 * the "method" key, and passes the whole map, that key included, as the event's parameters.
 */
package be.pellatix.advertising.userprofile.builder

import be.pellatix.advertising.userprofile.base.model.UserProfileEvent

object UserProfileEventBuilder : Builder<Map<String, String>, UserProfileEvent> {

    private const val METHOD = "method"
    private const val METHOD_EVENT = "PerformanceEvent"
    private const val METHOD_SCREENVIEW = "PageViewEvent"
    private const val METHOD_LINKUSERS = "LinkUsers"

    override fun build(param: Map<String, String>): UserProfileEvent {
        // A missing "method" key yields null and falls to the else branch, so the message then
        // reads "unknown method: null".
        return when (val method = param[METHOD]) {
            METHOD_EVENT -> UserProfileEvent.Performance(param)
            METHOD_SCREENVIEW -> UserProfileEvent.PageView(param)
            METHOD_LINKUSERS -> UserProfileEvent.LinkUsers(param)
            else -> throw IllegalArgumentException("Unable to construct UserProfileEvent, got in unknown method: $method")
        }
    }
}
