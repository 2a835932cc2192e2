/*
 * Holds one track row's label, its selected flag and its click action.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.track

internal data class VideoTrackItem(
    val title: String,
    val selected: Boolean,
    val onClick: () -> Unit,
)
