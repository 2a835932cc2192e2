package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.overlay

import K5.b_2

/**
 * Registers the full overlay preview, built by calling PreviewPodcastInfoOverlay() inside the
 * lambda.
 */
public val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonoverlayDefaultGroupPreviewPodcastInfoOverlay:
    b_2 =
  b_2(
    "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.overlay_null_DefaultGroup_PreviewPodcastInfoOverlay_0_null",
    "Default Group",
    "PreviewPodcastInfoOverlay",
    "",
    {
      PreviewPodcastInfoOverlay()
    },
    null,
    false,
  )
