/*
 * Registers VideoFeedbackDialogPreview as an entry in the Showkase component browser, under
 * "Default Group".
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.feedback

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Rendering this entry invokes the shared lambda_1, which draws VideoFeedbackDialogPreview;
 * isDefaultStyle false marks it as not the default style.
 */
public val NldpgmediamcdpgamaliadestinationvideouicommonfeedbackDefaultGroupVideoFeedbackDialogPreview:
        ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        componentKey =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.feedback_null_DefaultGroup_VideoFeedbackDialogPreview_0_null",
        group = "Default Group",
        componentName = "VideoFeedbackDialogPreview",
        componentKDoc = "",
        component = `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonfeedbackDefaultGroupVideoFeedbackDialogPreviewKt`.lambda_1,
        isDefaultStyle = false,
    )
