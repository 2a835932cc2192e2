package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import preview.PreviewItem

/**
 * The id joins package, group and function name with index 0, so it must stay unique among preview
 * entries.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewPodcastCarousel: PreviewItem =
    PreviewItem(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewPodcastCarousel_0_null",
        "Default Group",
        "PreviewPodcastCarousel",
        "",
        { PreviewPodcastCarousel() },
        isDefaultStyle = false,
    )
