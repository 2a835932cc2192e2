/*
 * Holds a preview composable that renders the video section header from sample header data, with
 * the link click handler left empty.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoSectionHeaderData

internal object VideoSectionHeaderComposableSingletons {
    @JvmField
    var lambda1: @Composable () -> Unit = {
        VideoSectionHeader(
            data = getPreviewVideoSectionHeaderData(),
            onLinkClick = {},
        )
    }
}
