/*
 * Immutable value passed to onSeeking, built only inside this package by the seek bar.
 */
package nl.garnolin.mcdpg.amalia.common.view.seekbar;

/**
 * One progress change of an {@link AmaliaSeekbar}: the new progress and whether the user made it.
 */
public final class SeekParams {
    public final AmaliaSeekbar seekBar;
    /**
     * Already truncated to whole units.
     */
    public final long progress;
    public final boolean fromUser;

    SeekParams(AmaliaSeekbar seekBar, long progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
