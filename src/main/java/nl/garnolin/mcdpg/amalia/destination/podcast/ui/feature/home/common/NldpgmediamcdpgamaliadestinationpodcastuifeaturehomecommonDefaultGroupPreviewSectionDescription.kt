package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.common

import K5.b_2
import androidx.compose.runtime.Composable

/**
 * The id is built from the package, the group and the function name, so a renamed function needs
 * this id updated too.
 */
public val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomecommonDefaultGroupPreviewSectionDescription: b_2 =
  b_2("nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.common_null_DefaultGroup_PreviewSectionDescription_0_null", "Default Group", "PreviewSectionDescription", "", @Composable { PreviewSectionDescription() }, null, false)
