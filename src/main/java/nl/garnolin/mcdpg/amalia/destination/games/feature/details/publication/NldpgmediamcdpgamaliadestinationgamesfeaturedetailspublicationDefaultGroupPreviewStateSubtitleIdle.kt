package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import K5.b_2

/**
 * The lambda defers building the composable until it is invoked, so declaring this value does not
 * render anything.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewStateSubtitleIdle: b_2 = b_2("nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewStateSubtitleIdle_0_null", "Default Group", "PreviewStateSubtitleIdle", "", { PreviewStateSubtitleIdle() }, null, false)
