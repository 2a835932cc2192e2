/*
 * Registers PreviewStateButtonIndicatorStarted as a single, unparameterised Showkase browser entry
 * in the Default Group.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Keeping componentName equal to the called function ties this entry to
 * PreviewStateButtonIndicatorStarted. Its key has no index because no provider values are mapped.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewStateButtonIndicatorStarted: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewStateButtonIndicatorStarted_0_null",
    group = "Default Group",
    componentName = "PreviewStateButtonIndicatorStarted",
    componentKDoc = "",
    component = { PreviewStateButtonIndicatorStarted() },
    isDefaultStyle = false
)
