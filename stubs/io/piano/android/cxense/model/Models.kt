// Stand-in for the Piano Cxense SDK's event and identity models (io.piano.android:cxense; not served
// to this build): plain value classes and builders holding what the app sets.
package io.piano.android.cxense.model

data class UserIdentity(val type: String, val id: String)

data class CustomParameter(val name: String, val value: String)

data class ExternalUserId(val type: String, val id: String)

data class PageViewEvent(
    val siteId: String,
    val eventId: String?,
    val location: String?,
    val referrer: String?,
    val contentId: String?,
    val customParameters: List<CustomParameter>,
    val customUserParameters: List<CustomParameter>,
    val externalUserIds: List<ExternalUserId>,
    val newUser: Boolean?,
) {
    class Builder(private val siteId: String) {
        private var eventId: String? = null
        private var location: String? = null
        private var referrer: String? = null
        private var contentId: String? = null
        private var newUser: Boolean? = null
        private val customParameters = mutableListOf<CustomParameter>()
        private val customUserParameters = mutableListOf<CustomParameter>()
        private val externalUserIds = mutableListOf<ExternalUserId>()

        fun eventId(value: String) = apply { eventId = value }
        fun location(value: String) = apply { location = value }
        fun referrer(value: String) = apply { referrer = value }
        fun contentId(value: String) = apply { contentId = value }
        fun newUser(value: Boolean) = apply { newUser = value }
        fun addCustomParameters(vararg values: CustomParameter) = apply { customParameters += values }
        fun addCustomUserParameters(vararg values: CustomParameter) = apply { customUserParameters += values }
        fun addExternalUserIds(vararg values: ExternalUserId) = apply { externalUserIds += values }

        /** Like the library, a page view needs a location or a content id. */
        fun build(): PageViewEvent {
            check(location != null || contentId != null) { "location or contentId is required" }
            return PageViewEvent(siteId, eventId, location, referrer, contentId, customParameters.toList(),
                customUserParameters.toList(), externalUserIds.toList(), newUser)
        }
    }
}

data class PerformanceEvent(
    val siteId: String,
    val origin: String,
    val eventType: String,
    val eventId: String?,
    val userIdentities: List<UserIdentity>,
    val customParameters: List<CustomParameter>,
) {
    class Builder(
        private val siteId: String,
        private val origin: String,
        private val eventType: String,
        private val userIdentities: MutableList<UserIdentity>,
    ) {
        private var eventId: String? = null
        private val customParameters = mutableListOf<CustomParameter>()

        fun eventId(value: String) = apply { eventId = value }
        fun addIdentities(vararg values: UserIdentity) = apply { userIdentities += values }
        fun addCustomParameters(vararg values: CustomParameter) = apply { customParameters += values }

        fun build(): PerformanceEvent =
            PerformanceEvent(siteId, origin, eventType, eventId, userIdentities.toList(), customParameters.toList())
    }
}
