/*
 * Composite events manager that logs each event at debug level, then hands it to every wrapped
 * manager in list order.
 */
package be.pellatix.advertising.userprofile

import be.pellatix.advertising.userprofile.base.EventsManager as BaseEventsManager
import be.pellatix.advertising.userprofile.base.Logger
import be.pellatix.advertising.userprofile.base.model.UserProfileEvent

class EventsManager(
    private val eventManagers: List<BaseEventsManager>,
    private val logger: Logger = Logger
) : BaseEventsManager {

    override fun handleEvent(userProfileEvent: UserProfileEvent) {
        logger.d("Tracking $userProfileEvent")
        // An exception thrown by one manager stops delivery to the managers after it in the list.
        eventManagers.forEach {
            it.handleEvent(userProfileEvent)
        }
    }
}
