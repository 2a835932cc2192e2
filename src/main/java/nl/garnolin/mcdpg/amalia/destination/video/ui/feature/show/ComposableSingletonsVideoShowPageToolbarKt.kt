/*
 * Holds two shared composable lambdas for the video show page toolbar. Each draws a single Icon
 * whose content description comes from provideString with a StringKey. One paints a drawable
 * resource and the other a Material vector, and @JvmField exposes both as plain fields on this
 * object.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.destination.video.ui.R

object ComposableSingletonsVideoShowPageToolbarKt {

    /**
     * Loads the feedback drawable from this module's R through painterResource rather than from an
     * image vector, and labels it with the Feedback description.
     */
    @JvmField
    val lambda1: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(id = R.drawable.mcdpg_ic_feedback),
                contentDescription = provideString(StringKey.Common.ContentDescription.Feedback),
            )
        }

    /**
     * Uses the filled Share vector from the Material icon set, so no drawable resource is needed,
     * and labels it with the Share description.
     */
    @JvmField
    val lambda2: @Composable () -> Unit =
        {
            Icon(
                imageVector = Icons.Default.Share,
                contentDescription = provideString(StringKey.Common.ContentDescription.Share),
            )
        }
}
