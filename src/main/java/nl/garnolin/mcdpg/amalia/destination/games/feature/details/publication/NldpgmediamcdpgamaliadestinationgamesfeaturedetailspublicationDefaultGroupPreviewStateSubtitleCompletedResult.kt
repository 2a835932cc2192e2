package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import K5.b_2

/**
 * The first string is the unique key, built from the package, group and function name with a
 * trailing "_0_null"; keep it distinct from the other entries or they may collide.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewStateSubtitleCompletedResult: b_2 = b_2("nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewStateSubtitleCompletedResult_0_null", "Default Group", "PreviewStateSubtitleCompletedResult", "", { PreviewStateSubtitleCompletedResult() }, null, false)
