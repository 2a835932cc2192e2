/*
 * Applies every SeekbarViewState field to the seekbar on each call.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.util.seekbar.state

import nl.garnolin.mcdpg.amalia.common.view.seekbar.AmaliaSeekbar

fun AmaliaSeekbar.bind(viewState: SeekbarViewState) {
    this.setUserSeekAble(viewState.isSeekEnabled)
    // Inverted because the view takes a hide flag while the state holds a visible flag.
    this.hideThumb(!viewState.isThumbVisible)
    this.setMax(viewState.max)
    this.setProgress(viewState.progress)
    this.setSecondaryProgress(viewState.secondaryProgress)
}
