/*
 * Keeps one composable lambda that draws VideoDisclaimerSection filled with preview disclaimer
 * data.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoDisclaimerData

object ComposableSingletonsVideoDisclaimerSectionKt {

    /**
     * Being a val in an object, this lambda is created once and shared by all callers.
     */
    internal val lambda_1: @Composable () -> Unit = {
        VideoDisclaimerSection(getPreviewVideoDisclaimerData())
    }

}
