/*
 * Shows the disclaimer string from the data model as a single centred text block across the full
 * width. Its colour and text style come from composition locals rather than parameters.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoDisclaimerData
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.Preview
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.colors.LocalVideoDestinationColors
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.typography.LocalVideoDestinationTypography

@Composable
fun PreviewDisclaimerSection() {
    Preview {
        VideoDisclaimerSection(data = VideoPreviewData.disclaimer())
    }
}

@Composable
internal fun VideoDisclaimerSection(
    data: AmaliaVideoDisclaimerData,
    modifier: Modifier = Modifier
) {
    // These locals are read from the nearest enclosing provider, so the disclaimer picks up
    // whatever theme values the surrounding screen or Preview supplies.
    val typography = LocalVideoDestinationTypography.current
    val colors = LocalVideoDestinationColors.current

    // Because padding is applied after fillMaxWidth, the 10dp side and 20dp vertical spacing sits
    // inside the full width and the text centres within what is left.
    Text(
        text = data.text,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 20.dp),
        color = colors.mutedText,
        textAlign = TextAlign.Center,
        style = typography.disclaimer
    )
}
