package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import preview.PreviewItem

/**
 * Sets no heightDp or widthDp, so PreviewItem's defaults apply; the id ends "_0_" as there is no
 * device variant.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeaturehomeDefaultGroupPreviewVideoHomePageToolbar: PreviewItem = PreviewItem(
    id = "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home_null_DefaultGroup_PreviewVideoHomePageToolbar_0_null",
    group = "Default Group",
    name = "PreviewVideoHomePageToolbar",
    description = "",
    content = { PreviewVideoHomePageToolbar() },
    isDefault = false
)
