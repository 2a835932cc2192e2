/*
 * Callback contract through which the controls container reports its controls being shown or
 * hidden.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins

interface AmaliaControlsContainerVisibilityListener {
    fun onControlsContainerVisibilityChanged(isVisible: Boolean)
}
