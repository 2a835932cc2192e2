/*
 * Each constant carries a lowercase id that differs from its camel-case name, so name and id are
 * not interchangeable.
 */
package nl.garnolin.mcdpg.amalia.video.player.model

/**
 * How a video play was started; the id is the tracked "player_starting_method" value.
 */
enum class AmaliaVideoStartingMethod(val id: String) {
    ClickToPlay("clicktoplay"),
    AutoPlay("autoplay"),
    AutoPlayNext("autoplaynext"),
}
