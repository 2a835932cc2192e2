package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows

import K5.b_2

/**
 * Same skeleton again, at 768 by 1080, taller than wide, for portrait.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeatureshowsDefaultGroupPreviewVideoShowsPageSkeletontabletportrait1012: b_2 =
    b_2(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows_null_DefaultGroup_PreviewVideoShowsPageSkeleton-tabletportrait-10_12_null",
        "Default Group",
        "PreviewVideoShowsPageSkeleton - tablet portrait - 10",
        "",
        { PreviewVideoShowsPageSkeleton() },
        null,
        false,
        768,
        1080,
    )
