/*
 * Registers PreviewSectionDescription as one Showkase browser entry under "Default Group". The
 * preview runs only when its composable lambda is drawn, and the empty string gives the entry no
 * description.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.common

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import androidx.compose.runtime.Composable

public val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomecommonDefaultGroupPreviewSectionDescription: ShowkaseBrowserComponent =
  ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.common_null_DefaultGroup_PreviewSectionDescription_0_null", "Default Group", "PreviewSectionDescription", "", @Composable { PreviewSectionDescription() }, null, false)
