package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.overlay

import K5.b_2

/**
 * Registers the header preview; only the function name in the id and label differs from its
 * siblings.
 */
public val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonoverlayDefaultGroupPreviewPodcastInfoOverlayHeader:
    b_2 =
  b_2(
    "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.overlay_null_DefaultGroup_PreviewPodcastInfoOverlayHeader_0_null",
    "Default Group",
    "PreviewPodcastInfoOverlayHeader",
    "",
    {
      PreviewPodcastInfoOverlayHeader()
    },
    null,
    false,
  )
