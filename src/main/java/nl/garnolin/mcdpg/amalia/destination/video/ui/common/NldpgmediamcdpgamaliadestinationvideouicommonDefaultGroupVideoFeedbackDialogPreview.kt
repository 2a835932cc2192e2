package nl.garnolin.mcdpg.amalia.destination.video.ui.common

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

// Browser component entry for the VideoFeedbackDialog preview.
public val nldpgmediamcdpgamaliadestinationvideouicommonDefaultGroupVideoFeedbackDialogPreview: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.destination.video.ui.common_null_DefaultGroup_VideoFeedbackDialogPreview_0_null",
    "Default Group",
    "VideoFeedbackDialogPreview",
    "",
    { VideoFeedbackDialogPreview() },
    null,
    false
)
