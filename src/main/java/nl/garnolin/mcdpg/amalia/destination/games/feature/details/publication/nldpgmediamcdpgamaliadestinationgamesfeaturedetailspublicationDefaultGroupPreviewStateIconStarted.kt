package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import K5.b_2

/**
 * Parameterless entry; the empty displayName matches every sibling entry in this group.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewStateIconStarted: b_2 = b_2(
    id = "nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewStateIconStarted_0_null",
    group = "Default Group",
    name = "PreviewStateIconStarted",
    displayName = "",
    content = { PreviewStateIconStarted() },
    isDefaultStyle = false
)
