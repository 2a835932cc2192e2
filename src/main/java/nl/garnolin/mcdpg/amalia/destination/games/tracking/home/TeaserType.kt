/*
 * Maps teaser kinds to their tracking strings; explore news clicks pass News.value.
 */
package nl.garnolin.mcdpg.amalia.destination.games.tracking.home

enum class TeaserType(val value: String) {
    Game(value = "game-detail"),
    News(value = "game-news"),
}
