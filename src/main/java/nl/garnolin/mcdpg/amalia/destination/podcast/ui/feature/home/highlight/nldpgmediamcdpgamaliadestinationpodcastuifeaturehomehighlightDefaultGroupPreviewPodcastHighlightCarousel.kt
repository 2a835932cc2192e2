/*
 * Builds the Showkase browser list with one component per theme from
 * PodcastDestinationPreviewThemeProvider, each rendering PreviewPodcastHighlightCarousel in that
 * theme. The sequence is forced into a list when this top-level property is initialized, and the
 * index suffix keeps each component id distinct.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.highlight

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.MCDPGPodcastDestinationThemeType

/**
 * Preview components for the [PreviewPodcastHighlightCarousel] function, one for each theme
 * supplied by [PodcastDestinationPreviewThemeProvider].
 */
public val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomehighlightDefaultGroupPreviewPodcastHighlightCarousel :List<ShowkaseBrowserComponent> = PodcastDestinationPreviewThemeProvider().values.iterator().asSequence().mapIndexed<MCDPGPodcastDestinationThemeType,ShowkaseBrowserComponent> { index,theme -> ShowkaseBrowserComponent(
  "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.highlight_null_DefaultGroup_PreviewPodcastHighlightCarousel_0_null_$index",
  "Default Group",
  "PreviewPodcastHighlightCarousel",
  "",
  {
      // The lambda captures this iteration's theme, so each browser entry previews the carousel
      // under its own theme rather than a shared one.
      PreviewPodcastHighlightCarousel(theme)
  },
  null,
  false
) }.toList()
