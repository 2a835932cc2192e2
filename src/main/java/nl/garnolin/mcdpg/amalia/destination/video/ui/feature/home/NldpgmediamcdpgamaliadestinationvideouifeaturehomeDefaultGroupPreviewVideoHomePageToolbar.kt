package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Sets no heightDp or widthDp, so ShowkaseBrowserComponent's defaults apply; the id ends "_0_" as there is no
 * device variant.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeaturehomeDefaultGroupPreviewVideoHomePageToolbar: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home_null_DefaultGroup_PreviewVideoHomePageToolbar_0_null",
    group = "Default Group",
    componentName = "PreviewVideoHomePageToolbar",
    componentKDoc = "",
    component = { PreviewVideoHomePageToolbar() },
    isDefaultStyle = false
)
