/*
 * Registers PreviewStateIconStarted as one Showkase browser entry in the Default Group.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The lambda runs PreviewStateIconStarted only on rendering. Its componentKey differs from the
 * Completed variant's key only by the preview name.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewStateIconStarted: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewStateIconStarted_0_null",
    group = "Default Group",
    componentName = "PreviewStateIconStarted",
    componentKDoc = "",
    component = { PreviewStateIconStarted() },
    isDefaultStyle = false
)
