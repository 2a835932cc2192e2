/*
 * Holds one shared composable lambda that renders VideoFeedbackDialogPreview, which the Showkase
 * browser entry uses as its content.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.feedback

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonfeedbackDefaultGroupVideoFeedbackDialogPreviewKt` {
    internal val lambda_1: @Composable () -> Unit = { VideoFeedbackDialogPreview() }
}
