package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import preview.PreviewItem

/**
 * Content preview on a 360 by 640 dp phone; the "2_2" in the id keeps it apart from the skeleton's
 * "3_x" ids.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeaturehomeDefaultGroupPreviewVideoHomePageContentphone22: PreviewItem = PreviewItem(
    id = "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home_null_DefaultGroup_PreviewVideoHomePageContent-phone-2_2_null",
    group = "Default Group",
    name = "PreviewVideoHomePageContent - phone - 2",
    description = "",
    content = { PreviewVideoHomePageContent() },
    isDefault = false,
    heightDp = 640,
    widthDp = 360
)
