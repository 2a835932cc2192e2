package be.pellatix.advertising.userprofile.base.model

/**
 * Sealed class representing the possible tracking events.
 */
sealed class UserProfileEvent {

    /**
     * Custom event data.
     */
    data class Performance(
        val parameters: Map<String, String>
    ) : UserProfileEvent()

    /**
     * Page view request.
     */
    data class PageView(
        val parameters: Map<String, String>
    ) : UserProfileEvent()

    /**
     * Link users event.
     */
    data class LinkUsers(
        val parameters: Map<String, String>
    ) : UserProfileEvent()
}
