/*
 * Converts key/value pairs into Cxense UserIdentity objects, one per map entry, in the map's
 * iteration order.
 */
package be.pellatix.advertising.cxense.models

import io.piano.android.cxense.model.UserIdentity

/** Map an [userId] and [userType] to a [UserIdentity]. */
object CxenseUserIdentifier {

    fun asUserIdentities(userInfo: Map<String, String>): List<UserIdentity> {
        return ArrayList<UserIdentity>(userInfo.entries.size).apply {
            // Each key becomes the user id and each value the user type; note that UserIdentity
            // takes the type first.
            userInfo.entries.forEach { entry ->
                this.add(asUserIdentity(entry.key, entry.value))
            }
        }
    }

    fun asUserIdentity(userId: String, userType: String): UserIdentity {
        return UserIdentity(userType, userId)
    }

}
