/*
 * Keeps two reusable composable lambdas: a close icon tinted extra-dark gray and labelled with the
 * localized close string, and a VideoFeedbackDialog whose callbacks do nothing.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.feedback

import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString

internal object `ComposableSingletons$VideoFeedbackDialogKt` {
    /**
     * The content description lets accessibility services announce the icon, and tint replaces the
     * icon's default color.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = provideString(key = StringKey.Common.ContentDescription.Close),
            tint = AmaliaColors.grayExtraDark,
        )
    }

    /**
     * Both click handlers are empty, so the dialog's buttons do nothing here.
     */
    internal val lambda_2: @Composable () -> Unit = {
        VideoFeedbackDialog(
            onGiveFeedback = { /* Do nothing */ },
            onDismiss = { /* Do nothing */ },
        )
    }
}
