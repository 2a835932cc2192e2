package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import K5.b_2

/**
 * Parameterless entry whose id embeds the function name, so renaming the preview also changes this
 * id string.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewStateButtonIndicatorIdle: b_2 = b_2(
    id = "nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewStateButtonIndicatorIdle_0_null",
    group = "Default Group",
    name = "PreviewStateButtonIndicatorIdle",
    displayName = "",
    content = { PreviewStateButtonIndicatorIdle() },
    isDefaultStyle = false
)
