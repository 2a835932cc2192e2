package be.pellatix.advertising.userprofile

import be.pellatix.advertising.userprofile.base.ConsentManager
import be.pellatix.advertising.userprofile.base.IdManager

/**
 * The set-up user-profile SDK: events go to every service's events manager, segments are merged
 * from every service; consent and ids are those of the profiling service (Cxense).
 */
class UserProfileSDK(
    val consentManager: ConsentManager,
    val eventsManager: EventsManager,
    val userSegmentsManager: UserSegmentsManager,
    val idManager: IdManager,
)
