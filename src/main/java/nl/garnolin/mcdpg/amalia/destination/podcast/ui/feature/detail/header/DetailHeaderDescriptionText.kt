/*
 * Shows a podcast detail header's description as centred text capped at five lines and styled from
 * the podcast destination theme. A preview renders it with a long sample description inside the
 * preview root.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.ellipsis.PodcastDestinationEllipsisedText
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewRoot
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.LocalPodcastDestinationTheme

/**
 * The modifier goes through unchanged to the ellipsised text, so callers control size and
 * placement.
 */
@Composable
internal fun DetailHeaderDescriptionText(description: String, modifier: Modifier = Modifier) {
    // The style starts from the theme's large body typography and overrides only colour and
    // alignment, both read from the composition-local theme, so they follow whichever theme is
    // current.
    PodcastDestinationEllipsisedText(
        contentText = description,
        lineCount = 5,
        textStyle = LocalPodcastDestinationTheme.current.typography.largeBody.copy(
            color = LocalPodcastDestinationTheme.current.colors.detailHeaderContent,
            textAlign = TextAlign.Center
        ),
        false,
        modifier = modifier
    )
}

@Composable
@Preview
fun PreviewDetailHeaderDescriptionText() {
    // The sample description is a long multi-sentence paragraph rather than a single short line.
    PodcastDestinationPreviewRoot {
        DetailHeaderDescriptionText(
            description = "€€€ Het Supernatural Dating Service is een seizoen 1 fijnproeverij van heerlijkheden. Een wereld vol zombies, weerwolven, dwergspinspinnen en andere enge monsters. Dit seizoen stalken wij meerdere monsters met Anna en Tom. Ze doen verslag van hun avonturen onder de Belgische maan. De eerste trap of Bram zit in een eetcafé, waar hij van plan was Lies te ontmoeten, maar Lies is op een andere locatie, ook in Aalst. Zij willen elkaar echter graag echt ontmoeten, dus laten we ze samenkomen en het grote nachtleven van Aalst ontdekken. ***"
        )
    }
}
