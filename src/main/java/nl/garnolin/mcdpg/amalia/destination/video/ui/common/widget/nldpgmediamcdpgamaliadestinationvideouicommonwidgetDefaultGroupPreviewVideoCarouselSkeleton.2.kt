package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import preview.PreviewItem

/**
 * The id ends in _0_null, matching the pattern of the other single-entry previews in this package.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoCarouselSkeleton: PreviewItem =
    PreviewItem(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoCarouselSkeleton_0_null",
        "Default Group",
        "PreviewVideoCarouselSkeleton",
        "",
        { PreviewVideoCarouselSkeleton() },
        isDefaultStyle = false,
    )
