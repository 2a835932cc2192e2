/*
 * Registers PreviewVideoHomePageContent as a Showkase browser entry in a 360 by 640 dp phone
 * frame.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Shares "Default Group" with the skeleton entries, so Showkase groups both previews under one
 * heading; the lambda calls the preview with no arguments.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeaturehomeDefaultGroupPreviewVideoHomePageContentphone22: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home_null_DefaultGroup_PreviewVideoHomePageContent-phone-2_2_null",
    group = "Default Group",
    componentName = "PreviewVideoHomePageContent - phone - 2",
    componentKDoc = "",
    component = { PreviewVideoHomePageContent() },
    isDefaultStyle = false,
    heightDp = 640,
    widthDp = 360
)
