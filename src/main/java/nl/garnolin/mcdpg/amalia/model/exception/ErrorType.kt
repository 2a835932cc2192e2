/*
 * Lists error categories, each with the string it emits, and offers isBlocking to sort them into
 * blocking and non-blocking. The order of the constants also sets AmaliaPlayerError.code.
 */
package nl.garnolin.mcdpg.amalia.model.exception

enum class ErrorType(val value: String) {
    AdError("adError"),
    AdLoadError("adLoad"),
    ConnectionError("connection"),
    ContentError("content"),
    DeviceError("device"),
    PlayerError("player"),
    RemoteError("remoteError"),
    Unexpected("unexpected"),
    Unknown("unknown");

    companion object {
        // Ad-related errors do not block playback; all other types do.
        fun isBlocking(type: ErrorType): Boolean {
            // Any constant added later falls into else and blocks unless it is listed here.
            return when (type) {
                AdLoadError, AdError -> false
                else -> true
            }
        }
    }
}
