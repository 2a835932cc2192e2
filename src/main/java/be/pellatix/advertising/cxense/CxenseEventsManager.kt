/*
 * Sends each user profile event to the Cxense handler for its kind, but only while consent is
 * granted. The three handlers are built on the same CxenseSdk unless others are passed in, and the
 * consent reader is asked again for every event.
 */
package be.pellatix.advertising.cxense

import be.pellatix.advertising.cxense.eventhandlers.CxenseLinkUserEventHandler
import be.pellatix.advertising.cxense.eventhandlers.CxensePageViewEventHandler
import be.pellatix.advertising.cxense.eventhandlers.CxensePerformanceEventHandler
import be.pellatix.advertising.userprofile.base.ConsentReader
import be.pellatix.advertising.userprofile.base.EventsManager
import be.pellatix.advertising.userprofile.base.model.UserProfileEvent
import io.piano.android.cxense.CxenseSdk

internal class CxenseEventsManager(
        cxenseSdk: CxenseSdk,
        private val consentReader: ConsentReader,
        private val pageViewEventHandler: CxensePageViewEventHandler = CxensePageViewEventHandler(cxenseSdk),
        private val performanceEventHandler: CxensePerformanceEventHandler = CxensePerformanceEventHandler(cxenseSdk),
        private val linkUserEventHandler: CxenseLinkUserEventHandler = CxenseLinkUserEventHandler(cxenseSdk)
) : EventsManager {

    override fun handleEvent(userProfileEvent: UserProfileEvent) {
        // Without consent the event returns here, so it is dropped rather than held for later
        // delivery.
        if (!consentReader.hasConsent) return
        // An event of any subtype other than these three passes through with no effect.
        when (userProfileEvent) {
            is UserProfileEvent.PageView -> pageViewEventHandler.handleEvent(userProfileEvent)
            is UserProfileEvent.Performance -> performanceEventHandler.handleEvent(userProfileEvent)
            is UserProfileEvent.LinkUsers -> linkUserEventHandler.handleEvent(userProfileEvent)
        }
    }

}
