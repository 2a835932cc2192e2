/*
 * Shows a modal feedback prompt for the video destination, with a close icon, a centered title and
 * body, and a full-width call-to-action button. Colors, typography and the feedback icon come from
 * the video destination's composition locals, so they follow whatever the surrounding tree
 * provides. The close icon and any outside dismissal both go to onDismiss, and only the button
 * calls onGiveFeedback. The dialog keeps no state of its own, so the caller decides when it is
 * shown and hidden.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.Preview
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.colors.LocalVideoDestinationColors
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.icons.LocalVideoDestinationIcons
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.typography.LocalVideoDestinationTypography

/**
 * The content-slot AlertDialog overload used below is marked experimental in Material3, which is
 * why the opt-in is needed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun VideoFeedbackDialog(
    onGiveFeedback: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each theme value is read from its composition local while composing, so a different provided
    // theme recolors and restyles the dialog without any change here.
    val icons = LocalVideoDestinationIcons.current
    val colors = LocalVideoDestinationColors.current
    val typography = LocalVideoDestinationTypography.current

    // onDismissRequest fires on a back press or a tap outside the dialog, and the rounded 10dp
    // background is drawn through the modifier around the slot content.
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier
            .background(
                color = colors.dialogBackground,
                shape = RoundedCornerShape(size = 10.dp)
            )
    ) {
        // The Box lets the close button sit in the top-start corner while the Column lays itself
        // out separately beneath it.
        Box {
            IconButton(
                onClick = onDismiss,
                modifier = Modifier.align(alignment = Alignment.TopStart)
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null
                )
            }

            Column(
                modifier = Modifier.padding(15.dp),
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = provideString(key = StringKey.Destination.Video.Home.FeedbackDialog.Title),
                    color = colors.dialogTitleText,
                    textAlign = TextAlign.Center,
                    style = typography.dialogTitle
                )

                Text(
                    text = provideString(key = StringKey.Destination.Video.Home.FeedbackDialog.Body),
                    color = colors.dialogBodyText,
                    textAlign = TextAlign.Center,
                    style = typography.dialogBody
                )

                Button(
                    onClick = onGiveFeedback,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colors.primary,
                        contentColor = colors.dialogButtonText
                    )
                ) {
                    // Kotlin's uppercase() uses invariant-locale rules, so the localized label is
                    // capitalized the same way on every device locale.
                    Text(
                        text = provideString(key = StringKey.Destination.Video.Home.FeedbackDialog.Cta).uppercase(),
                        style = typography.dialogButton
                    )
                    // Leaves a fixed 10dp gap between the label and the trailing icon inside the
                    // button's row.
                    Spacer(Modifier.width(10.dp))
                    // icons.feedback is passed to painterResource as a resource id, and the icon
                    // is kept at 24dp no matter how the label text is sized.
                    Icon(
                        painter = painterResource(icons.feedback),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
        }
    }
}

/**
 * Renders the dialog inside Preview with no-op callbacks, so tapping the close icon or the button
 * does nothing.
 */
@Composable
fun VideoFeedbackDialogPreview() {
    Preview {
        VideoFeedbackDialog(
            onGiveFeedback = {},
            onDismiss = {}
        )
    }
}
