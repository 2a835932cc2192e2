/*
 * Registers the PreviewPodcastInfoOverlay composable as a Showkase browser component in the
 * "Default Group" group, so the browser can list and render it.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.overlay

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

public val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonoverlayDefaultGroupPreviewPodcastInfoOverlay:
    ShowkaseBrowserComponent =
  ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.overlay_null_DefaultGroup_PreviewPodcastInfoOverlay_0_null",
    "Default Group",
    "PreviewPodcastInfoOverlay",
    "",
    {
      // The preview is wrapped in a lambda, so it runs only when the browser renders this entry.
      PreviewPodcastInfoOverlay()
    },
    null,
    false,
  )
