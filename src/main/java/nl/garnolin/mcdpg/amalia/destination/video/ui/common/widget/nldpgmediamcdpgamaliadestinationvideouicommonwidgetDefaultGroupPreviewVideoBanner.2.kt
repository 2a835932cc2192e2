package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import preview.PreviewItem

/**
 * Group and name are shown as labels; the empty string leaves the description blank for this
 * entry.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoBanner: PreviewItem =
    PreviewItem(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoBanner_0_null",
        "Default Group",
        "PreviewVideoBanner",
        "",
        { PreviewVideoBanner() },
        isDefaultStyle = false,
    )
