/*
 * Maps screen names to the string used for them in tracking.
 */
package nl.garnolin.mcdpg.amalia.destination.games.tracking.home

enum class PageScreenName(val value: String) {
    Home(value = "game-overview"),
}
