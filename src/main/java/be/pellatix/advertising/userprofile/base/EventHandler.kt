package be.pellatix.advertising.userprofile.base

import be.pellatix.advertising.userprofile.base.model.UserProfileEvent

/**
 * Interface that represents a class that can handle userprofile events of type [T]
 */
interface EventHandler<in T : UserProfileEvent> {

    /**
     * Handles an [UserProfileEvent] of type [T].
     */
    fun handleEvent(event: T)
}
