/*
 * Registers the PreviewPodcastInfoOverlayHeader composable with the Showkase browser under
 * "Default Group", so it can be listed and rendered from there.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.overlay

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

public val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonoverlayDefaultGroupPreviewPodcastInfoOverlayHeader:
    ShowkaseBrowserComponent =
  ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.overlay_null_DefaultGroup_PreviewPodcastInfoOverlayHeader_0_null",
    "Default Group",
    "PreviewPodcastInfoOverlayHeader",
    "",
    {
      // The lambda defers calling the preview until the browser renders this entry.
      PreviewPodcastInfoOverlayHeader()
    },
    null,
    false,
  )
