/*
 * Registers PreviewVideoHeader as a Showkase browser entry in the default group.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.component

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * With isDefaultStyle set to false, this entry is not marked as the default style of a component.
 */
public val nldpgmediamcdpgamaliadestinationvideouicommoncomponentDefaultGroupPreviewVideoHeader = ShowkaseBrowserComponent(
    componentKey = "nl.garnolin.mcdpg.amalia.destination.video.ui.common.component_null_DefaultGroup_PreviewVideoHeader_0_null",
    group = "Default Group",
    componentName = "PreviewVideoHeader",
    componentKDoc = "",
    component = { PreviewVideoHeader() },
    isDefaultStyle = false
)
