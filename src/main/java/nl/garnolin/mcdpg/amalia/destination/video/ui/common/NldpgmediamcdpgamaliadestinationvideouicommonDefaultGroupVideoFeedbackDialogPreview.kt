package nl.garnolin.mcdpg.amalia.destination.video.ui.common

import t5.b_2

// Browser component entry for the VideoFeedbackDialog preview.
public val nldpgmediamcdpgamaliadestinationvideouicommonDefaultGroupVideoFeedbackDialogPreview: b_2 = b_2(
    "nl.garnolin.mcdpg.amalia.destination.video.ui.common_null_DefaultGroup_VideoFeedbackDialogPreview_0_null",
    "Default Group",
    "VideoFeedbackDialogPreview",
    "",
    { VideoFeedbackDialogPreview() },
    null,
    false
)
