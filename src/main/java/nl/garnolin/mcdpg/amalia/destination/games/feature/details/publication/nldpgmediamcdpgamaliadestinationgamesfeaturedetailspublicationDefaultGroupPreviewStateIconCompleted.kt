package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import K5.b_2

/**
 * The id repeats the name field inside the package-based pattern; both must change together if
 * renamed.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewStateIconCompleted: b_2 = b_2(
    id = "nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewStateIconCompleted_0_null",
    group = "Default Group",
    name = "PreviewStateIconCompleted",
    displayName = "",
    content = { PreviewStateIconCompleted() },
    isDefaultStyle = false
)
