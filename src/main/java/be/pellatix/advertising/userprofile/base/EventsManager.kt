package be.pellatix.advertising.userprofile.base

import be.pellatix.advertising.userprofile.base.model.UserProfileEvent

/**
 * Event manager that receives events to keep track of information
 * necessary to extract userprofile information.
 */
interface EventsManager {

    /**
     * Handles any arbitrary event data received for use in the userprofiling.
     *
     * @param userProfileEvent the event to handle.
     */
    fun handleEvent(userProfileEvent: UserProfileEvent)
}
