/*
 * Shows a video description that switches between a collapsed form with a read-more label and the
 * full text when tapped. A remembered flag picks the form, and each form's click handler flips
 * that flag. The preview renders the component with long placeholder text.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.component

import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.ellipsis.EllipsisedText
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaTypography
import androidx.compose.ui.Alignment

@Composable
fun PreviewVideoDescription() {
    VideoDestinationPreview {
        VideoDescription(
            text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun VideoDescription(
    text: String,
    modifier: Modifier = Modifier
) {
    val colors = LocalAmaliaColors.current
    val typography = LocalAmaliaTypography.current

    // The flag survives recomposition only while this composable stays in composition, so it
    // starts collapsed again after it leaves.
    var isExpanded by remember { mutableStateOf(false) }
    // The read-more label uses body1 in the quaternary colour, and its span adds bold weight in
    // that same colour.
    val textStyle = typography.body1.copy(color = colors.quaternary)
    val textSpanStyleRgb = SpanStyle(color = colors.quaternary, fontWeight = FontWeight.Bold)

    // Semantics of the children are replaced by the full text, so screen readers get the whole
    // description in both states.
    Box(
        modifier = modifier.clearAndSetSemantics {
            contentDescription = text
        },
        contentAlignment = Alignment.TopStart
    ) {
        if (isExpanded) {
            // The expanded form sets no line limit, and tapping it collapses the text again.
            Text(
                text = text,
                modifier = Modifier
                    .clickable { isExpanded = false }
                    .fillMaxWidth(),
                color = colors.quaternary,
                style = typography.body1
            )
        } else {
            // The collapsed form passes limits of 1 and 2 lines and the localised read-more label
            // to EllipsisedText, and tapping anywhere on it expands the text.
            EllipsisedText(
                text = text,
                readMoreText = provideString(StringKey.Destination.Video.Common.ReadMore),
                minimizedMaxLines = 1,
                expandedMaxLines = 2,
                readMoreTextStyle = textStyle,
                readMoreTextSpanStyle = textSpanStyleRgb,
                modifier = Modifier
                    .clickable { isExpanded = true }
                    .fillMaxWidth()
            )
        }
    }
}
