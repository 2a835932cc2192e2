package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import preview.PreviewItem

/**
 * The lambda defers building the composable until the entry is shown, so declaring this value
 * renders nothing.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoAuthView: PreviewItem =
    PreviewItem(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoAuthView_0_null",
        "Default Group",
        "PreviewVideoAuthView",
        "",
        { PreviewVideoAuthView() },
        isDefaultStyle = false,
    )
