package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import preview.PreviewItem

/**
 * The skeleton gets its own entry and id, so it can be viewed apart from the loaded banner.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoBannerSkeleton: PreviewItem =
    PreviewItem(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoBannerSkeleton_0_null",
        "Default Group",
        "PreviewVideoBannerSkeleton",
        "",
        { PreviewVideoBannerSkeleton() },
        isDefaultStyle = false,
    )
