/*
 * Tells whether two millisecond timestamps lie strictly more than a given number of days apart.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.settings

private const val DayInMillis: Long = 1000 * 60 * 60 * 24

fun isMoreThanDaysCount(days: Int, dateBefore: Long, dateAfter: Long): Boolean {
    // For 7 days this is 604,800,000 ms.
    val daysInMillis = days * DayInMillis
    return if (dateAfter - dateBefore > daysInMillis) {
        true
    } else {
        false
    }
}
