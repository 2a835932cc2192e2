package nl.garnolin.mcdpg.amalia.destination.video.ui.common.feedback

import j0.Composer
import r0.composableLambdaInstance

internal object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonfeedbackDefaultGroupVideoFeedbackDialogPreviewKt` {
    /**
     * Hands the caller's composer straight to the preview and passes 0 as its change flags, so no
     * arguments are marked as already unchanged.
     */
    internal val lambda_1 = composableLambdaInstance(664314560, false) { composer: Composer, _: Int ->
        VideoFeedbackDialogPreview(composer, 0)
    }
}
