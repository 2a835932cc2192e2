/*
 * Registers PreviewPlayButtonIdle as one Showkase browser entry in the Default Group.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * There is no parameter, so componentKey ends in _0_null with no index appended. componentName
 * matches the function that the lambda calls.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewPlayButtonIdle: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewPlayButtonIdle_0_null",
    group = "Default Group",
    componentName = "PreviewPlayButtonIdle",
    componentKDoc = "",
    component = { PreviewPlayButtonIdle() },
    isDefaultStyle = false
)
