package nl.garnolin.mcdpg.amalia.destination.video.ui.common.component

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoFeaturedMetaData

/**
 * A preview of [VideoTagCarousel] with the tags of [getPreviewVideoFeaturedMetaData()] as data.
 */

@ComposePreviewLightDarkTheme
@Suppress("unused")
@Composable
internal fun PreviewVideoTagCarousel() {
    AmaliaTestTheme {
        // Shows the tags taken from the shared featured metadata; tag clicks are ignored because
        // the preview only checks the layout.
        VideoTagCarousel(
            tags = getPreviewVideoFeaturedMetaData().tags,
            onLinkClick = { }
        )
    }
}
