/*
 * Lets a screen add named values, which may be null, to the page it tracks.
 */
package app.tracking

/** A screen that adds its own values (filters) to the page it tracks. */
interface TrackingParamsProvider {
    fun getFilters(): Map<String, Any?>
}
