/*
 * Builds the media ids of the car browse tree. Section paths are constants, while podcast and
 * playable ids are joined from segments; for example, radioStation("abc") gives "/play/radio/abc".
 */
package nl.garnolin.mcdpg.amalia.car.ui.router

/**
 * The media ids of the Android Auto browse tree: paths of the sections, a podcast and playable
 * items ("/play/podcast/{id}", "/play/radio/{id}").
 */
class CarRouteFactory {
    fun root() = ROOT

    fun home() = HOME

    fun newEpisodes() = NEW_EPISODES

    fun recentlyPlayed() = RECENTLY_PLAYED

    fun radio() = RADIO

    fun podcastDetail(podcastId: String) = "/$PODCAST/$podcastId"

    fun podcastEpisode(episodeId: String) = "/$PLAY/$PODCAST/$episodeId"

    fun radioStation(stationId: String) = "/$PLAY/$RADIO_STATION/$stationId"

    companion object {
        const val ROOT = "/"
        const val HOME = "/home"
        const val NEW_EPISODES = "/new-episodes"
        const val RECENTLY_PLAYED = "/recently-played"
        const val RADIO = "/radio"
        /**
         * This segment is shared by the detail path "/podcast/{id}" and the episode path
         * "/play/podcast/{id}"; the router and the source factory tell them apart by the first
         * segment and the segment count.
         */
        const val PODCAST = "podcast"
        const val PLAY = "play"
        const val RADIO_STATION = "radio"
    }
}
