/*
 * Maps page types to the string form used in tracking.
 */
package nl.garnolin.mcdpg.amalia.destination.games.tracking.home

enum class PageType(val value: String) {
    Overview(value = "overview"),
}
