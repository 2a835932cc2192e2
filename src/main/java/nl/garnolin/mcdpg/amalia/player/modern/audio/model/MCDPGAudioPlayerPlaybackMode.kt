/*
 * Audio playback modes, each with a string id. PodcastDestination's id, "native-overlay", does not
 * echo its name.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.model

enum class MCDPGAudioPlayerPlaybackMode(val id: String) {
    PodcastEmbedInline("embed-inline"),
    PodcastEmbedPlaylist("embed-playlist"),
    ArticleAudioEmbed("article-audio-embed"),
    PodcastDestination("native-overlay"),
    AudioBundle("audio-bundle"),
    Unknown("unknown"),

    ;

    companion object {
        /**
         * Default is an alias of PodcastEmbedInline, not a separate constant.
         */
        val Default = PodcastEmbedInline
    }
}
