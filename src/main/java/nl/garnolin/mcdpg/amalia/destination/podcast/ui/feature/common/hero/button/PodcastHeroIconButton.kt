/*
 * Draws a rounded icon button for the podcast hero header and a preview of it on a black
 * background. All of the button's colours come from the theme's detailHeaderContent value, read
 * through LocalPodcastDestinationTheme, so the preview wraps it in PodcastDestinationPreviewRoot.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.hero.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewRoot
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.LocalPodcastDestinationTheme

@Composable
public fun PodcastHeroIconButton(
  painter: Painter,
  contentDescription: String?,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  val colors = LocalPodcastDestinationTheme.current.colors
  val shape = RoundedCornerShape(5.dp)
  // The minimum sizes come first, so the click area, fill and border cover the whole box. The
  // padding comes last and only insets the 18dp image. The width is 15+18+15 = 48dp, and the
  // height of 10+18+10 = 38dp is raised to 48dp by heightIn.
  Box(
    modifier = modifier
      .heightIn(min = 48.dp)
      .widthIn(min = 48.dp)
      .clickable(onClick = { onClick() })
      .background(colors.detailHeaderContent.copy(alpha = 0.2f), shape)
      .border(1.dp, colors.detailHeaderContent, shape)
      .padding(horizontal = 15.dp, vertical = 10.dp),
    contentAlignment = Alignment.Center,
  ) {
    // The tint recolours the painter in detailHeaderContent, so the preview's green ColorPainter
    // shows in the theme colour.
    Image(
      painter = painter,
      contentDescription = contentDescription,
      modifier = Modifier.size(18.dp),
      colorFilter = ColorFilter.tint(colors.detailHeaderContent),
    )
  }
}

@Preview
@Composable
public fun PreviewPodcastHeroIconButton() {
  // The black backdrop makes the 20% alpha fill and the border visible.
  Box(
    modifier = Modifier.background(Color.Black),
    contentAlignment = Alignment.TopStart,
  ) {
    PodcastDestinationPreviewRoot {
      PodcastHeroIconButton(
        painter = ColorPainter(Color.Green),
        contentDescription = null,
        onClick = {},
      )
    }
  }
}
