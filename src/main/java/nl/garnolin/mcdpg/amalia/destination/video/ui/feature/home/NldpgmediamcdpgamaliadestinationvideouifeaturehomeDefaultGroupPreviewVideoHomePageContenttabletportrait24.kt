/*
 * Registers PreviewVideoHomePageContent as a Showkase browser entry in a tablet portrait frame.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Height 1080 and width 768 match the skeleton portrait entry; the key differs from that entry's
 * key only in the preview name and its trailing segment.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeaturehomeDefaultGroupPreviewVideoHomePageContenttabletportrait24: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home_null_DefaultGroup_PreviewVideoHomePageContent-tabletportrait-2_4_null",
    group = "Default Group",
    componentName = "PreviewVideoHomePageContent - tablet portrait - 2",
    componentKDoc = "",
    component = { PreviewVideoHomePageContent() },
    isDefaultStyle = false,
    heightDp = 1080,
    widthDp = 768
)
