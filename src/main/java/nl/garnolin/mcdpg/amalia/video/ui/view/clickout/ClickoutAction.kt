package nl.garnolin.mcdpg.amalia.video.ui.view.clickout

/**
 * Handler invoked with the URL of a clickout.
 */
typealias ClickoutAction = (String) -> Unit
