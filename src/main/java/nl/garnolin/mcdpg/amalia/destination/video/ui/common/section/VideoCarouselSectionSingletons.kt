/*
 * Keeps one reusable composable lambda that renders VideoCarouselSection from
 * getPreviewVideoCarouselData, with a no-op callback and full width.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoCarouselData

@Suppress("ktlint:standard:function-naming")
public object `ComposableSingletons$VideoCarouselSectionKt` {
    /**
     * Modifier.fillMaxWidth stretches the section across the width its parent allows, and the
     * callback ignores both of its values.
     */
    internal val lambda_1: @Composable () -> Unit = {
        VideoCarouselSection(getPreviewVideoCarouselData(), { _, _ -> Unit }, Modifier.fillMaxWidth())
    }
}
