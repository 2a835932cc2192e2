/*
 * Exposes a progress value that is unknown, finite (with position and duration) or infinite.
 */
package nl.garnolin.mcdpg.amalia.player.modern.model.player

public interface AmaliaProgressState {
    public val progress: AmaliaProgress
}
