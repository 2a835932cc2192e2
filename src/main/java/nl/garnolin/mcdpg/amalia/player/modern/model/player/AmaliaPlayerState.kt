/*
 * Pairs a player's typed playback state with the media id it concerns.
 */
package nl.garnolin.mcdpg.amalia.player.modern.model.player

public interface AmaliaPlayerState<PlaybackState : AmaliaPlayerPlaybackState> {
    public val playbackState: PlaybackState
    public val mediaId: String
}
