package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import K5.b_2

/**
 * Single entry with no index suffix, since only one rendering exists without a parameter provider.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewStateButtonIndicatorStarted: b_2 = b_2(
    id = "nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewStateButtonIndicatorStarted_0_null",
    group = "Default Group",
    name = "PreviewStateButtonIndicatorStarted",
    displayName = "",
    content = { PreviewStateButtonIndicatorStarted() },
    isDefaultStyle = false
)
