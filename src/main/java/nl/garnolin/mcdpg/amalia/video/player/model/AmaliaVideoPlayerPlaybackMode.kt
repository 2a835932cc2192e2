package nl.garnolin.mcdpg.amalia.video.player.model

/**
 * Playback mode used by the video player.
 */
public enum class AmaliaVideoPlayerPlaybackMode(public val id: String) {
    DestinationOverlay("destination-overlay"),
    NativeOverlay("native-overlay"),
    /**
     * The id is "native-embed", not "native-embedded"; match this exact string when parsing.
     */
    NativeEmbedded("native-embed"),
}
