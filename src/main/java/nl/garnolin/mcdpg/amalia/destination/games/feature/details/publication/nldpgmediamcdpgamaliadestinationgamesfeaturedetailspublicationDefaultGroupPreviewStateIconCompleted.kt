/*
 * Registers PreviewStateIconCompleted as one Showkase browser entry in the Default Group, with no
 * preview parameter.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key ends in _0_null and carries no index, since this entry is a single value and not a list
 * built from provider values.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewStateIconCompleted: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewStateIconCompleted_0_null",
    group = "Default Group",
    componentName = "PreviewStateIconCompleted",
    componentKDoc = "",
    component = { PreviewStateIconCompleted() },
    isDefaultStyle = false
)
