/*
 * Exposes one Showkase browser entry for the PreviewStateSubtitleStarted composable under Default
 * Group.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The empty description string means the browser shows no documentation text for this entry.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewStateSubtitleStarted: ShowkaseBrowserComponent = ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewStateSubtitleStarted_0_null", "Default Group", "PreviewStateSubtitleStarted", "", { PreviewStateSubtitleStarted() }, null, false)
