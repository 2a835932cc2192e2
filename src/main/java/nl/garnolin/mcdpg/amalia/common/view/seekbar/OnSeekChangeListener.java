/*
 * Callback set for AmaliaSeekbar. During a drag, onSeeking comes between the start and stop calls;
 * it can also arrive alone when code changes the progress.
 */
package nl.garnolin.mcdpg.amalia.common.view.seekbar;

/**
 * Told when an {@link AmaliaSeekbar}'s progress changes (by the user or from code) and when the
 * user starts and stops dragging it.
 */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(AmaliaSeekbar seekBar);

    void onStopTrackingTouch(AmaliaSeekbar seekBar);
}
