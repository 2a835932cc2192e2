/*
 * Shows the video feedback prompt as a modal dialog, styled from the app's theme locals, with a
 * title, body text and a full-width call-to-action button. Back presses, taps outside and the
 * close icon all call onDismiss, while the button calls onGiveFeedback. Neither path hides the
 * dialog itself, so the caller decides when to stop composing it.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaTypography

/**
 * Dialog displaying the Feedback dialog, where the user can give feedback on the Video Experience
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoFeedbackDialog(
    onGiveFeedback: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Colors and typography come from composition locals, so this dialog must be composed inside a
    // theme that provides both.
    val colors = LocalAmaliaColors.current
    val typo = LocalAmaliaTypography.current

    // The rounded primary background is appended after the caller's modifier, so padding passed
    // in, as the preview does, ends up outside the coloured shape.
    BasicAlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier.background(colors.primary, RoundedCornerShape(10.dp)),
    ) {
        // The close button and the content column are stacked in one box, with the content aligned
        // to the top end corner.
        Box(
            contentAlignment = Alignment.TopEnd,
        ) {
            // Close button in the corner of the dialog
            IconButton(
                onClick = onDismiss,
                modifier = Modifier.align(Alignment.TopEnd),
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                )
            }

            // A 15dp inset and 15dp gaps separate the title, body and button, all centred
            // horizontally.
            Column(
                modifier = Modifier.padding(15.dp),
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = provideString(StringKey.Destination.Video.Home.FeedbackDialog.Title),
                    color = colors.quaternary,
                    textAlign = TextAlign.Center,
                    style = typo.heading1,
                )

                Text(
                    text = provideString(StringKey.Destination.Video.Home.FeedbackDialog.Body),
                    color = colors.quaternary,
                    textAlign = TextAlign.Center,
                    style = typo.body1,
                )

                // The button swaps the dialog's colours, with a quaternary fill and primary text,
                // so it stands out against the primary background.
                Button(
                    onClick = onGiveFeedback,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colors.quaternary,
                        contentColor = colors.primary,
                    ),
                ) {
                    // Kotlin's uppercase() uses invariant-locale rules, so the label is
                    // capitalised the same way whatever the device language.
                    Text(
                        text = provideString(StringKey.Destination.Video.Home.FeedbackDialog.Cta).uppercase(),
                        style = typo.button,
                    )
                }
            }
        }
    }
}

/**
 * The preview uses no-op callbacks, so tapping the button or close icon has no effect there.
 */
@Composable
fun VideoFeedbackDialogPreview() = VideoDestinationPreview {
    VideoFeedbackDialog(
        onGiveFeedback = {},
        onDismiss = {},
        modifier = Modifier.padding(15.dp),
    )
}
