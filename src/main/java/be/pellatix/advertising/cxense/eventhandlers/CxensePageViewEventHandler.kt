/*
 * Turns a PageView event's parameters into an SDK page-view event and pushes it. The site id, read
 * from "setSiteId" or "siteId", picks the builder from the factory. Every other key except
 * "method" is dispatched on its text before the first dot. The text after the dot names the custom
 * parameter, user-profile parameter or external user id to add. A single rejected parameter is
 * logged and skipped, while a builder that cannot build drops the whole event with an error log.
 */
package be.pellatix.advertising.cxense.eventhandlers

import be.pellatix.advertising.cxense.CxensePageViewEventBuilderFactory
import be.pellatix.advertising.userprofile.base.EventHandler
import be.pellatix.advertising.userprofile.base.Logger
import be.pellatix.advertising.userprofile.base.model.UserProfileEvent
import io.piano.android.cxense.CxenseSdk
import io.piano.android.cxense.model.CustomParameter
import io.piano.android.cxense.model.ExternalUserId

internal class CxensePageViewEventHandler(
    private val cxenseSdk: CxenseSdk,
    private val pageViewEventBuilderFactory: CxensePageViewEventBuilderFactory = CxensePageViewEventBuilderFactory,
    private val logger: Logger = Logger
) : EventHandler<UserProfileEvent.PageView> {

    override fun handleEvent(event: UserProfileEvent.PageView) {
        // If neither site id key holds a String, no event is built and nothing is logged.
        extractSiteId(event.parameters)?.let { siteId ->
            pageViewEventBuilderFactory
                .create(siteId)
                .apply {
                    // The site id keys have already been used by the factory, and "method" is not
                    // a page-view property, so these are left out of the dispatch.
                    val skipParameters = listOf("setSiteId", "siteId", "method")
                    event.parameters
                        .filterNot { skipParameters.contains(it.key) }
                        .forEach {
                            // Only the first two parts are read. For example,
                            // "addCustomParameter.section" with value "news" adds
                            // CustomParameter("section", "news"), while "addCustomParameter.a.b"
                            // uses "a" and drops "b".
                            val propertyName = it.key.split(".")
                            val propertyValue = it.value
                            try {
                                // The try block wraps each parameter on its own, so a value the
                                // builder rejects skips only that key. "isNewUser" is true only
                                // when its value is "true", in any letter case.
                                when (propertyName[0]) {
                                    "setEventId", "eventId" -> eventId(propertyValue)
                                    "setLocation", "location", "url" -> location(propertyValue)
                                    "referrer" -> referrer(propertyValue)
                                    "contentId" -> contentId(propertyValue)
                                    "addCustomParameter", "addParameter" -> {
                                        // A prefix with no suffix, such as a bare "addParameter",
                                        // is ignored silently rather than reaching the
                                        // unknown-property warning.
                                        if (propertyName.size > 1) {
                                            addCustomParameters(
                                                CustomParameter(
                                                    propertyName[1],
                                                    propertyValue
                                                )
                                            )
                                        }
                                    }
                                    "addUserProfileParameter" -> {
                                        if (propertyName.size > 1) {
                                            addCustomUserParameters(
                                                CustomParameter(
                                                    propertyName[1],
                                                    propertyValue
                                                )
                                            )
                                        }
                                    }
                                    "addExternalUserId" -> {
                                        if (propertyName.size > 1) {
                                            addExternalUserIds(
                                                ExternalUserId(
                                                    propertyName[1],
                                                    propertyValue
                                                )
                                            )
                                        }
                                    }
                                    "isNewUser" -> newUser(propertyValue.toBoolean())
                                    else -> logger.w("Unknown property $propertyName=$propertyValue")
                                }
                            } catch (exception: IllegalArgumentException) {
                                // After logging, the loop continues with the remaining parameters.
                                logger.e("Invalid parameter found: ${exception.message}", exception)
                            }
                        }
                }
                .let { builder ->
                    try {
                        // Only IllegalStateException from building or pushing is caught; other
                        // exceptions reach the caller.
                        cxenseSdk.pushEvents(builder.build())
                    } catch (exception: IllegalStateException) {
                        logger.e("Unable to track pageview event, object cannot be built", exception)
                    }
                }
        }
    }

    /**
     * "setSiteId" takes precedence, and the type check happens after the choice. For example,
     * setSiteId=5 (an Int) with siteId="abc" gives null, because the elvis operator only falls
     * back when "setSiteId" is absent or null.
     */
    private fun extractSiteId(eventData: Map<String, Any>): String? =
        (eventData["setSiteId"] ?: eventData["siteId"]) as? String
}
