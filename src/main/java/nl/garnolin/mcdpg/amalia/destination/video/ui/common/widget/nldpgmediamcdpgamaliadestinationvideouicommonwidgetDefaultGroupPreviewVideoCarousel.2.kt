package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import preview.PreviewItem

/**
 * isDefaultStyle is false, so this entry is not marked as using the default style.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoCarousel: PreviewItem =
    PreviewItem(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoCarousel_0_null",
        "Default Group",
        "PreviewVideoCarousel",
        "",
        { PreviewVideoCarousel() },
        isDefaultStyle = false,
    )
