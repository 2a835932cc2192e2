/*
 * Supplies user ids as pairs of a name string and an id string.
 */
package app.userprofile

/**
 * Hands out the user-profile ids (e.g. the Cxense id) for ad and tracking calls.
 */
interface UserIdProvider {
    fun getUserIds(): Map<String, String>
}
