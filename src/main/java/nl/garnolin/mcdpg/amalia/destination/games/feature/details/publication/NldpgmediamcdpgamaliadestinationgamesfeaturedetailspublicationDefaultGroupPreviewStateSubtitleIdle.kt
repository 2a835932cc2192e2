/*
 * Exposes one Showkase browser entry for the PreviewStateSubtitleIdle composable under Default
 * Group.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Passing null and false leaves the entry without a named style and does not mark it as a default
 * style.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewStateSubtitleIdle: ShowkaseBrowserComponent = ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewStateSubtitleIdle_0_null", "Default Group", "PreviewStateSubtitleIdle", "", { PreviewStateSubtitleIdle() }, null, false)
