package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import K5.b_2

/**
 * Only the function name inside the key differs from the sibling entries; the group stays "Default
 * Group" so all four subtitle states sit together.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewStateSubtitleCompletedWithoutResult: b_2 = b_2("nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewStateSubtitleCompletedWithoutResult_0_null", "Default Group", "PreviewStateSubtitleCompletedWithoutResult", "", { PreviewStateSubtitleCompletedWithoutResult() }, null, false)
