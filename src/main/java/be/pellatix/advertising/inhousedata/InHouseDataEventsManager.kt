/*
 * Event handler for the in-house data source that accepts every UserProfileEvent and does nothing
 * with it.
 */
package be.pellatix.advertising.inhousedata

import be.pellatix.advertising.userprofile.base.EventsManager
import be.pellatix.advertising.userprofile.base.model.UserProfileEvent

class InHouseDataEventsManager : EventsManager {

    override fun handleEvent(userProfileEvent: UserProfileEvent) {
        // events are not tracked here
    }
}
