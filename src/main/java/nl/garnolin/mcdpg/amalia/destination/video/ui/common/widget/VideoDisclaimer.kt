/*
 * Shows a disclaimer as centred text across the full width, with 10dp horizontal and 20dp vertical
 * padding, in the theme's quaternary colour and body2 style. PreviewVideoDisclaimer renders it
 * with fixed sample text inside VideoDestinationPreview.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoDisclaimerData
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaTypography

@Composable
fun PreviewVideoDisclaimer() {
    VideoDestinationPreview {
        // The sample text depends only on the data class's text field.
        VideoDisclaimer(data = AmaliaVideoDisclaimerData(text = "Disclaimer text"))
    }
}

@Composable
internal fun VideoDisclaimer(
    data: AmaliaVideoDisclaimerData,
    modifier: Modifier = Modifier,
) {
    val colors = LocalAmaliaColors.current
    val typography = LocalAmaliaTypography.current

    Text(
        text = data.text,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 10.dp,
                vertical = 20.dp,
            ),
        color = colors.quaternary,
        textAlign = TextAlign.Center,
        style = typography.body2,
    )
}
