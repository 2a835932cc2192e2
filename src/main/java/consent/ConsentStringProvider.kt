/*
 * A single shared holder: whatever the app assigns to stringProvider is what every caller reads,
 * and it can be replaced or cleared at any time. versionCode returns a fixed contract number.
 */
package consent

/**
 * Hands the reader's TCF consent string from the app's consent layer to the players (ad requests,
 * radio stream parameters). The app assigns [stringProvider]; while it is unset no string is sent.
 */
object ConsentStringProvider {
    /** Version 1.9.0 of this contract, written as 190. */
    private const val VERSION_CODE = 190

    /** Gives the current TCF string, or null while there is none. */
    var stringProvider: (() -> String?)? = null

    fun versionCode(): Int = VERSION_CODE
}
