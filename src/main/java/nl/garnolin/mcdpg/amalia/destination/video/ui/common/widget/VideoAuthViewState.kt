/*
 * Models the widget as either hidden or visible with an Android View to show.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import android.view.View

internal sealed interface VideoAuthViewState {
    data object HiddenState : VideoAuthViewState
    data class VisibleState(val view: View) : VideoAuthViewState
}
