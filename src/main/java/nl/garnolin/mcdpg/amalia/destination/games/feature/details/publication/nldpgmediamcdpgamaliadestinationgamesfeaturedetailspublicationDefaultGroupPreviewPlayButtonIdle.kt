package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import K5.b_2

/**
 * Parameterless preview entry; the id follows the same package, group and name pattern as its
 * siblings without any index.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewPlayButtonIdle: b_2 = b_2(
    id = "nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewPlayButtonIdle_0_null",
    group = "Default Group",
    name = "PreviewPlayButtonIdle",
    displayName = "",
    content = { PreviewPlayButtonIdle() },
    isDefaultStyle = false
)
