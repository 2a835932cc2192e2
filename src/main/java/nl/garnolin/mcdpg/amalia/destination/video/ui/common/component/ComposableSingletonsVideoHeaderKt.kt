/*
 * Renders VideoHeader with canned section-header data for light- and dark-theme previews, and its
 * Showkase entry invokes it.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.component

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoSectionHeaderData

/**
 * A preview of [VideoHeader] with [getPreviewVideoSectionHeaderData()] as data.
 */

@ComposePreviewLightDarkTheme
@Suppress("unused")
@Composable
internal fun PreviewVideoHeader() {
    AmaliaTestTheme {
        // Link taps do nothing here because onLinkClick is empty.
        VideoHeader(
            data = getPreviewVideoSectionHeaderData(),
            onLinkClick = { }
        )
    }
}
