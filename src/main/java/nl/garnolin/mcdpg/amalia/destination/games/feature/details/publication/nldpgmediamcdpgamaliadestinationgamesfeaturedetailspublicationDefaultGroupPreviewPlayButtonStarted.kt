/*
 * Registers PreviewPlayButtonStarted as one Showkase browser entry in the Default Group, taking no
 * preview parameter.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The component lambda defers the call to PreviewPlayButtonStarted until the browser renders this
 * entry, rather than running it when the property is initialised.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewPlayButtonStarted: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewPlayButtonStarted_0_null",
    group = "Default Group",
    componentName = "PreviewPlayButtonStarted",
    componentKDoc = "",
    component = { PreviewPlayButtonStarted() },
    isDefaultStyle = false
)
