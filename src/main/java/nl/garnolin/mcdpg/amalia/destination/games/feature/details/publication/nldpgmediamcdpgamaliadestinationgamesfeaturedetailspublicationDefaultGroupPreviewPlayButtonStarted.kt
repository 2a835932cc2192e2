package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import K5.b_2

/**
 * Single entry for the started play button; renaming the preview function requires updating both
 * name and id to keep them matching.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewPlayButtonStarted: b_2 = b_2(
    id = "nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewPlayButtonStarted_0_null",
    group = "Default Group",
    name = "PreviewPlayButtonStarted",
    displayName = "",
    content = { PreviewPlayButtonStarted() },
    isDefaultStyle = false
)
