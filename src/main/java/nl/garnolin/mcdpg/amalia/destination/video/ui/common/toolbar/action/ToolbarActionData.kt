/*
 * Pairs an accessibility description with the click callback.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar.action

internal data class ToolbarActionData(
    val description: String,
    val action: () -> Unit
)
