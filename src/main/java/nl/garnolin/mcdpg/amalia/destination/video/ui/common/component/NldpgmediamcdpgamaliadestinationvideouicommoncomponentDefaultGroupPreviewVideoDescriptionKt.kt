/*
 * Registers PreviewVideoDescription as a Showkase browser entry in the default group.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.component

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The component lambda runs the preview only when the browser draws this entry, not when the value
 * is created.
 */
public val nldpgmediamcdpgamaliadestinationvideouicommoncomponentDefaultGroupPreviewVideoDescription = ShowkaseBrowserComponent(
    componentKey = "nl.garnolin.mcdpg.amalia.destination.video.ui.common.component_null_DefaultGroup_PreviewVideoDescription_0_null",
    group = "Default Group",
    componentName = "PreviewVideoDescription",
    componentKDoc = "",
    component = { PreviewVideoDescription() },
    isDefaultStyle = false
)
