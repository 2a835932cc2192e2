/*
 * Exposes one Showkase browser entry that shows the PreviewStateSubtitleCompletedResult composable
 * under Default Group, with an empty description.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key joins the package, group and preview name, which keeps it distinct from the sibling
 * subtitle entries.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewStateSubtitleCompletedResult: ShowkaseBrowserComponent = ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewStateSubtitleCompletedResult_0_null", "Default Group", "PreviewStateSubtitleCompletedResult", "", { PreviewStateSubtitleCompletedResult() }, null, false)
