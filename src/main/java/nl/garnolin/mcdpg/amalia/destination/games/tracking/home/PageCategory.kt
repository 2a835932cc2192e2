/*
 * Holds the page category string for games tracking.
 */
package nl.garnolin.mcdpg.amalia.destination.games.tracking.home

enum class PageCategory(val value: String) {
    Game(value = "Game"),
}
