/*
 * Registers PreviewVideoTagCarousel as a Showkase browser entry in the default group.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.component

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * componentName matches the preview function's name, and componentKey combines the package, the
 * group and that name.
 */
public val nldpgmediamcdpgamaliadestinationvideouicommoncomponentDefaultGroupPreviewVideoTagCarousel = ShowkaseBrowserComponent(
    componentKey = "nl.garnolin.mcdpg.amalia.destination.video.ui.common.component_null_DefaultGroup_PreviewVideoTagCarousel_0_null",
    group = "Default Group",
    componentName = "PreviewVideoTagCarousel",
    componentKDoc = "",
    component = { PreviewVideoTagCarousel() },
    isDefaultStyle = false
)
