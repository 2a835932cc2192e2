/*
 * Supplies one fixed validity of 365 days through getDuration.
 */
package consent

/**
 * How long a consent the reader gives stays valid before the consent layer asks again.
 */
object ConsentDuration {
    /** Days a consent stays valid. */
    private const val DURATION_DAYS = 365

    fun getDuration(): Int = DURATION_DAYS
}
