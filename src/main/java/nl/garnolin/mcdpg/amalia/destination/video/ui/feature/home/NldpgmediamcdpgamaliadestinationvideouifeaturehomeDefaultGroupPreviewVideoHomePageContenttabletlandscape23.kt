/*
 * Registers PreviewVideoHomePageContent as a Showkase browser entry in a tablet landscape frame of
 * 1080 by 720 dp.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Uses the same 1080 by 720 size as the skeleton landscape entry, so both previews render in
 * frames of the same size.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeaturehomeDefaultGroupPreviewVideoHomePageContenttabletlandscape23: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home_null_DefaultGroup_PreviewVideoHomePageContent-tabletlandscape-2_3_null",
    group = "Default Group",
    componentName = "PreviewVideoHomePageContent - tablet landscape - 2",
    componentKDoc = "",
    component = { PreviewVideoHomePageContent() },
    isDefaultStyle = false,
    heightDp = 720,
    widthDp = 1080
)
