/*
 * Holds a preview lambda that renders VideoDisclaimer, passing sample disclaimer data as its only
 * argument.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoDisclaimerData

internal val videoDisclaimerPreview: @Composable () -> Unit = {
    VideoDisclaimer(getPreviewVideoDisclaimerData())
}
