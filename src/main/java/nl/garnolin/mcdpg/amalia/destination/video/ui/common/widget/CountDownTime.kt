/*
 * Groups day, hour, minute and second counts, each defaulting to zero.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

internal data class CountDownTime (
    val days: Long = 0,
    val hours: Long = 0,
    val minutes: Long = 0,
    val seconds: Long = 0,
)
