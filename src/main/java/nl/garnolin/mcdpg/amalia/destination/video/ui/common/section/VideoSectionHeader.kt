/*
 * Renders a video section header: a one-line title with an optional underlined link label beside
 * it, and an optional subtitle of up to two lines below. Text styles and colors come from the
 * video destination's composition locals. Tapping the label passes the data's nav link to the
 * caller's callback.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoSectionHeaderData
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.Preview
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.colors.LocalVideoDestinationColors
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.typography.LocalVideoDestinationTypography

@Composable
fun PreviewVideoSectionHeader() {
    Preview {
        // The sample has linkText but no link, so the "More" label shows but cannot be clicked.
        VideoSectionHeader(
            data = AmaliaVideoSectionHeaderData(
                title = "Section header",
                subtitle = "Subtitle example text",
                linkText = "More",
                link = null
            ),
            onLinkClick = {}
        )
    }
}

@Composable
internal fun VideoSectionHeader(
    data: AmaliaVideoSectionHeaderData,
    onLinkClick: (AmaliaVideoNavLink) -> Unit,
    modifier: Modifier = Modifier
) {
    val typography = LocalVideoDestinationTypography.current
    val colors = LocalVideoDestinationColors.current
    // spacedBy adds its 4dp gap only between children that are present, so a header without a
    // subtitle gets no trailing gap.
    Column(
        modifier = modifier.padding(top = 16.dp, bottom = 4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all width the link label does not need, so a long title
            // ends in an ellipsis instead of pushing the label out of the row.
            Text(
                modifier = Modifier.weight(1f),
                text = data.title,
                style = typography.sectionTitle,
                color = colors.titleText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // The label is shown whenever linkText is set, even with no link; then clickable is
            // disabled and the label is plain underlined text.
            data.linkText?.let {
                Text(
                    modifier = Modifier
                        .clickable(enabled = data.link != null) {
                            // The enabled flag already blocks clicks without a link; the let turns
                            // the nullable link into the non-null argument onLinkClick needs.
                            data.link?.let(onLinkClick)
                        },
                    text = it,
                    style = typography.sectionLink,
                    color = colors.titleText,
                    textDecoration = TextDecoration.Underline,
                    maxLines = 1,
                )
            }
        }

        data.subtitle?.let {
            Text(
                text = it,
                style = typography.sectionDescription,
                color = colors.bodyText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}
