package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.highlight

import K5.b_2
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.MCDPGPodcastDestinationThemeType

/**
 * Preview components for the [PreviewPodcastHighlightCarousel] function, one for each theme
 * supplied by [PodcastDestinationPreviewThemeProvider].
 */
public val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomehighlightDefaultGroupPreviewPodcastHighlightCarousel :List<b_2> = PodcastDestinationPreviewThemeProvider().values.iterator().asSequence().mapIndexed<MCDPGPodcastDestinationThemeType,b_2> { index,theme -> b_2(
  "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.highlight_null_DefaultGroup_PreviewPodcastHighlightCarousel_0_null_$index",
  "Default Group",
  "PreviewPodcastHighlightCarousel",
  "",
  {
      // Each generated preview captures its own theme, so one preview renders per provider value,
      // in provider order.
      PreviewPodcastHighlightCarousel(theme)
  },
  null,
  false
) }.toList()
