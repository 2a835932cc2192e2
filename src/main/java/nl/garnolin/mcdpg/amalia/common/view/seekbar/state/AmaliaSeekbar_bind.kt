/*
 * Applies every field of a view state to the seekbar. Max is set before progress and secondary
 * progress.
 */
package nl.garnolin.mcdpg.amalia.common.view.seekbar.state

import nl.garnolin.mcdpg.amalia.common.view.seekbar.AmaliaSeekbar

fun AmaliaSeekbar.bind(viewState: AmaliaSeekbarViewState) {
    setUserSeekAble(viewState.isSeekEnabled)
    hideThumb(!viewState.isThumbVisible)
    max = viewState.max
    setProgress(viewState.progress)
    secondaryProgress = viewState.secondaryProgress
}
