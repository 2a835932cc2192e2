package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import K5.b_2

/**
 * A single entry with no parameter provider, so the id carries no index suffix and must stay
 * unique within the package.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewPlayButtonCompleted: b_2 = b_2(
    id = "nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewPlayButtonCompleted_0_null",
    group = "Default Group",
    name = "PreviewPlayButtonCompleted",
    displayName = "",
    content = { PreviewPlayButtonCompleted() },
    isDefaultStyle = false
)
