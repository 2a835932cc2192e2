/*
 * Subclasses decide how both answers are derived from their own consent source.
 */
package be.pellatix.advertising.userprofile.base

/**
 * Read side of the user-profile consent: whether profiling is allowed at all, and whether device
 * properties may be shared.
 */
abstract class ConsentReader {
    abstract val hasConsent: Boolean

    abstract fun isDeviceClassAllowed(): Boolean
}
