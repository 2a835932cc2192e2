/*
 * Renders VideoDescription with long placeholder text for light- and dark-theme previews, and the
 * Showkase entry for PreviewVideoDescription calls this function.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.component

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.common.compose.text.AmaliaLoremIpsum

/**
 * A preview of [VideoDescription] with [AmaliaLoremIpsum.long] as description.
 */

@ComposePreviewLightDarkTheme
@Suppress("unused")
@Composable
internal fun PreviewVideoDescription() {
    AmaliaTestTheme {
        VideoDescription(
            text = AmaliaLoremIpsum.long
        )
    }
}
