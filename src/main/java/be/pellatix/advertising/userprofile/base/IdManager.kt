/*
 * Holds ids in both directions as string maps keyed by id name; setting external ids also needs a
 * Context.
 */
package be.pellatix.advertising.userprofile.base

import android.content.Context

/**
 * The user ids of a user-profile service, and the app's own (external) ids handed to it.
 */
interface IdManager {
    fun getUserIds(): Map<String, String>

    fun setExternalUserIds(externalUserIds: Map<String, String>, context: Context)
}
