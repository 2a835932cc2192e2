/*
 * Draws a section header for a video screen: a one-line title with an optional underlined link
 * text beside it, and an optional subtitle below. For accessibility, the whole column becomes a
 * single heading node whose description and click action come from the same data, so a screen
 * reader announces it once instead of reading each text. The caller's onLinkClick runs from a tap
 * on the link text and from the accessibility click, and only when data.link is set.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.component

import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.previewVideoTeaserMetaData
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoHeaderData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaTypography

@Composable
public fun VideoHeader(
    data: AmaliaVideoHeaderData,
    onLinkClick: (AmaliaVideoNavLink) -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = LocalAmaliaColors.current
    val typography = LocalAmaliaTypography.current

    Column(
        modifier = modifier
            .padding(top = 16.dp, bottom = 4.dp)
            .clearAndSetSemantics {
                heading()
                // Null parts are skipped and the rest are joined with ", ". For example, title
                // "Title", no subtitle and link text "alles bekijken" give "Title, alles
                // bekijken".
                contentDescription = listOfNotNull<String>(
                    data.title,
                    data.subtitle,
                    data.linkText
                ).joinToString()

                // The accessibility click action is added only when there is a link, and returning
                // true reports the click as handled.
                data.link?.let {
                    onClick {
                        onLinkClick(it)
                        true
                    }
                }
            },
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title whatever width the link text leaves. A long title is then
            // cut with an ellipsis rather than pushing the link off the row.
            Text(
                text = data.title,
                style = typography.heading2,
                color = colors.quaternary,
                modifier = Modifier.weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            data.linkText?.let {
                Text(
                    text = it,
                    style = typography.body3.copy(fontWeight = FontWeight.Bold),
                    color = colors.quaternary,
                    textDecoration = TextDecoration.Underline,
                    maxLines = 1,
                    modifier = Modifier.clickable(enabled = data.link != null) {
                        data.link?.let(onLinkClick)
                    }
                )
            }
        }

        data.subtitle?.let {
            Text(
                text = it,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                color = colors.quaternary,
                style = typography.body1
            )
        }
    }
}

@Composable
internal fun PreviewVideoHeader() {
    VideoDestinationPreview {
        val headerData = AmaliaVideoHeaderData(
            title = "Title",
            subtitle = "Episoden van serie maken soms een vervolg, maar soms ook geen vervolg",
            linkText = "alles bekijken",
            link = null,
            teaserMetaData = previewVideoTeaserMetaData,
        )
        // With link set to null, the link text renders but cannot be clicked, and the empty lambda
        // is passed positionally as onLinkClick.
        VideoHeader(
            data = headerData,
            { }
        )
    }
}
