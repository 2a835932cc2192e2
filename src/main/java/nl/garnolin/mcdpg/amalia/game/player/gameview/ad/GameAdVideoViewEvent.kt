/*
 * Coarse ad playback outcomes that GameAdVideoView reports to its caller.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.ad

public enum class GameAdVideoViewEvent {
    Ready,
    Completed,
    Error,
    Loading
}
