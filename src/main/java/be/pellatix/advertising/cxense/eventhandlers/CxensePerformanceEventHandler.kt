/*
 * Builds and pushes a performance event from a Performance event. It needs a String site id,
 * non-null "origin" and "type" parameters, and an SDK default user id. If any of these is missing,
 * the event is dropped silently. The remaining parameters are sorted as follows: event id keys set
 * the event id, "addExternalUserId.<type>" adds an identity, and any other dotted key adds a
 * custom parameter. Unlike the page-view handler, this one catches no exceptions.
 */
package be.pellatix.advertising.cxense.eventhandlers

import be.pellatix.advertising.cxense.CxensePerformanceEventBuilderFactory
import be.pellatix.advertising.userprofile.base.EventHandler
import be.pellatix.advertising.userprofile.base.model.UserProfileEvent
import io.piano.android.cxense.CxenseSdk
import io.piano.android.cxense.model.CustomParameter
import io.piano.android.cxense.model.UserIdentity

internal class CxensePerformanceEventHandler(
    private val cxenseSdk: CxenseSdk,
    private val performanceEventBuilderFactory: CxensePerformanceEventBuilderFactory = CxensePerformanceEventBuilderFactory
) : EventHandler<UserProfileEvent.Performance> {

    override fun handleEvent(event: UserProfileEvent.Performance) {
        extractSiteId(event.parameters)?.let { siteId ->
            val origin = event.parameters["origin"]
            val type = event.parameters["type"]
            if (origin != null && type != null) {
                cxenseSdk.getDefaultUserId()?.let { defaultUserId ->
                    val cxenseIdentifier = mapOf(defaultUserId to "cx")
                    performanceEventBuilderFactory
                        .create(cxenseIdentifier, siteId, origin, type)
                        .apply {
                            // "method" is not skipped here. A bare "method" key still adds
                            // nothing, because the else branch needs a dot.
                            val skipParameters = listOf("origin", "type", "setSiteId", "siteId")
                            event.parameters
                                .filterNot { skipParameters.contains(it.key) }
                                .forEach {
                                    // In the else branch the prefix is never checked. For example,
                                    // both "cp.section" and "x.section" with value "news" add
                                    // CustomParameter("section", "news").
                                    val propertyName = it.key.split(".")
                                    val propertyValue = it.value
                                    when (propertyName[0]) {
                                        "eventId", "setEventId" -> eventId(propertyValue)
                                        "addExternalUserId" -> {
                                            if (propertyName.size > 1) {
                                                addIdentities(
                                                    UserIdentity(
                                                        propertyName[1],
                                                        propertyValue
                                                    )
                                                )
                                            }
                                        }
                                        else -> if (propertyName.size > 1) {
                                            addCustomParameters(
                                                CustomParameter(
                                                    propertyName[1],
                                                    propertyValue
                                                )
                                            )
                                        }
                                    }
                                }
                            // The event is built and pushed only after every parameter has been
                            // applied. Any exception from build or pushEvents propagates to the
                            // caller.
                            cxenseSdk.pushEvents(build())
                        }
                }
            }
        }
    }

    /**
     * This uses the same precedence as the page-view handler: a non-String "setSiteId" yields null
     * even when "siteId" is a valid String.
     */
    private fun extractSiteId(eventData: Map<String, Any>): String? =
        (eventData["setSiteId"] ?: eventData["siteId"]) as? String
}
