/*
 * Registers PreviewPlayButtonCompleted as a single Showkase browser entry in the Default Group,
 * with no preview parameter.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Because there is only one entry, componentKey has no index suffix. The lambda calls the preview
 * only when the entry is rendered.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewPlayButtonCompleted: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewPlayButtonCompleted_0_null",
    group = "Default Group",
    componentName = "PreviewPlayButtonCompleted",
    componentKDoc = "",
    component = { PreviewPlayButtonCompleted() },
    isDefaultStyle = false
)
