/*
 * Allows the first call, then refuses calls until intervalMillis has passed since the last allowed
 * one; refused calls don't move the window, so calls at 0 and 59999 ms give true and then false.
 */
package app.refresh

/** Lets a refresh through at most once per [intervalMillis]. */
class RefreshThrottle(private val intervalMillis: Long = 60_000L, private val clock: () -> Long = System::currentTimeMillis) {
    private var last: Long? = null

    @Synchronized
    fun shouldRefresh(): Boolean {
        val now = clock()
        if (last?.let { now - it < intervalMillis } == true) return false
        last = now
        return true
    }
}
