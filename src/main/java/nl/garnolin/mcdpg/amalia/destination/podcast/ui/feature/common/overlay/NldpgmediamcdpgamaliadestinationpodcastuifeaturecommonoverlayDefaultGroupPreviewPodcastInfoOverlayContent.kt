package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.overlay

import K5.b_2

/**
 * Registers the content preview under "Default Group"; the id string must stay unique among
 * registered previews.
 */
public val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonoverlayDefaultGroupPreviewPodcastInfoOverlayContent: b_2 =
  b_2(
    "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.overlay_null_DefaultGroup_PreviewPodcastInfoOverlayContent_0_null",
    "Default Group",
    "PreviewPodcastInfoOverlayContent",
    "",
    {
      PreviewPodcastInfoOverlayContent()
    },
    null,
    false,
  )
