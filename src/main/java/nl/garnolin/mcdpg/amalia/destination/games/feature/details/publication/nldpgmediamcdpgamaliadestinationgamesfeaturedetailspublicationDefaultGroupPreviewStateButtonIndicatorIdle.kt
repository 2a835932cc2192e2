/*
 * Registers PreviewStateButtonIndicatorIdle as a single, unparameterised Showkase browser entry in
 * the Default Group.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * componentKey joins the package, group and preview name, so it differs from the Started variant's
 * key only in its final word.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewStateButtonIndicatorIdle: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewStateButtonIndicatorIdle_0_null",
    group = "Default Group",
    componentName = "PreviewStateButtonIndicatorIdle",
    componentKDoc = "",
    component = { PreviewStateButtonIndicatorIdle() },
    isDefaultStyle = false
)
