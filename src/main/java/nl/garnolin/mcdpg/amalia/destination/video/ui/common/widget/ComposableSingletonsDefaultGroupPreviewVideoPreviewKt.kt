/*
 * Holds one shared composable that renders PreviewVideoPreview without arguments.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable

internal val defaultGroupPreviewVideoPreviewLambda: @Composable () -> Unit = @Composable {
    PreviewVideoPreview()
}
