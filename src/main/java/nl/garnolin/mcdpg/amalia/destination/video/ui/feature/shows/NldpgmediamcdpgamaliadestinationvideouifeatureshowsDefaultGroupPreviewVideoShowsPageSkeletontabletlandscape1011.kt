package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows

import K5.b_2

/**
 * Same skeleton as the phone entry, at 1080 by 720, wider than tall, for landscape.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeatureshowsDefaultGroupPreviewVideoShowsPageSkeletontabletlandscape1011: b_2 =
    b_2(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows_null_DefaultGroup_PreviewVideoShowsPageSkeleton-tabletlandscape-10_11_null",
        "Default Group",
        "PreviewVideoShowsPageSkeleton - tablet landscape - 10",
        "",
        { PreviewVideoShowsPageSkeleton() },
        null,
        false,
        1080,
        720,
    )
