/*
 * Carries no data, so a listener must read the current consent itself after it is told of a
 * change.
 */
package be.pellatix.advertising.userprofile.base

/**
 * Told when the user-profile consent changes.
 */
interface ConsentChangeListener {
    fun onChange()
}
