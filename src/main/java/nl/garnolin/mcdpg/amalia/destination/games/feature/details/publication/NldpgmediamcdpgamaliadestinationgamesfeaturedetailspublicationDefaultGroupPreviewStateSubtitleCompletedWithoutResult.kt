/*
 * Exposes one Showkase browser entry for the PreviewStateSubtitleCompletedWithoutResult
 * composable, listed with its sibling subtitle-state previews under Default Group.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The composable runs only when the browser calls this lambda, not when the value is created.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewStateSubtitleCompletedWithoutResult: ShowkaseBrowserComponent = ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewStateSubtitleCompletedWithoutResult_0_null", "Default Group", "PreviewStateSubtitleCompletedWithoutResult", "", { PreviewStateSubtitleCompletedWithoutResult() }, null, false)
