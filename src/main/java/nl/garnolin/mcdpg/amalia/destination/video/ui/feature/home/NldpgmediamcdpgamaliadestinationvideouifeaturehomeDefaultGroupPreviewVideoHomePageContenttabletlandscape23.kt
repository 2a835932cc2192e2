package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import preview.PreviewItem

/**
 * Content preview in tablet landscape at 1080 by 720 dp; the name and id share the index 2 with
 * its sibling content entries.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeaturehomeDefaultGroupPreviewVideoHomePageContenttabletlandscape23: PreviewItem = PreviewItem(
    id = "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home_null_DefaultGroup_PreviewVideoHomePageContent-tabletlandscape-2_3_null",
    group = "Default Group",
    name = "PreviewVideoHomePageContent - tablet landscape - 2",
    description = "",
    content = { PreviewVideoHomePageContent() },
    isDefault = false,
    heightDp = 720,
    widthDp = 1080
)
