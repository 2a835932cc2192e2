/*
 * Shows a media item's title and subtitle as two stacked texts in a miniplayer, and previews that
 * view once per preview theme. The caller passes in the colors and the modifier, and the
 * composable keeps no state of its own. The preview builds the miniplayer theme from each preview
 * theme and passes its title and subtitle colors in.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.view.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.sp
import nl.garnolin.mcdpg.amalia.miniplayer.ui.preview.PreviewRoot
import nl.garnolin.mcdpg.amalia.miniplayer.ui.preview.PreviewTheme
import nl.garnolin.mcdpg.amalia.miniplayer.ui.preview.PreviewThemeProvider

/**
 * The title and subtitle each stay on one line, and text wider than the width the modifier allows
 * is cut off with an ellipsis.
 */
@Composable
fun MiniplayerMediaInfo(
    title: String,
    subtitle: String,
    titleColor: Color,
    subtitleColor: Color,
    modifier: Modifier
) {
    Column(
        modifier = modifier
    ) {
        // The title is bold at 14sp, two sp larger than the subtitle, so it reads as the main
        // line.
        Text(
            text = title,
            color = titleColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Text(
            text = subtitle,
            color = subtitleColor,
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Preview
@Composable
fun PreviewMiniplayerMediaInfo(
    @PreviewParameter(PreviewThemeProvider::class) theme: PreviewTheme
) {
    // The miniplayer theme is created from this preview theme with the current context, so each
    // theme shows its own title and subtitle colors.
    val miniplayerTheme = theme.createMiniplayerTheme(LocalContext.current)

    PreviewRoot(theme = theme) {
        Box(modifier = Modifier.background(Color.Black)) {
            MiniplayerMediaInfo(
                title = "3. Aan de kust",
                subtitle = "30 jaar Bløf - een podcast van Voorbeeldkrant",
                titleColor = miniplayerTheme.colors.mediaItemTitleColor,
                subtitleColor = miniplayerTheme.colors.mediaItemSubtitleColor,
                modifier = Modifier
            )
        }
    }
}
