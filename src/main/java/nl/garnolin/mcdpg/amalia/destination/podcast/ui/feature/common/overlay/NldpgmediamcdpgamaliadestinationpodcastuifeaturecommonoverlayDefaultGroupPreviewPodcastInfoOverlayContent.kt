/*
 * Registers the PreviewPodcastInfoOverlayContent composable with the Showkase browser under
 * "Default Group", using a key built from the package, group and preview names.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.overlay

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

public val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonoverlayDefaultGroupPreviewPodcastInfoOverlayContent: ShowkaseBrowserComponent =
  ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.overlay_null_DefaultGroup_PreviewPodcastInfoOverlayContent_0_null",
    "Default Group",
    "PreviewPodcastInfoOverlayContent",
    "",
    {
      // The preview is invoked lazily, only when the browser displays this component.
      PreviewPodcastInfoOverlayContent()
    },
    null,
    false,
  )
