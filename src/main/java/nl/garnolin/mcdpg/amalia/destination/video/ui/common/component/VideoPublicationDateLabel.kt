/*
 * Shows a timestamp as a date string formatted for the locale that the composition supplies, in a
 * Material 3 Text.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import nl.garnolin.mcdpg.amalia.common.compose.locale.LocalLocaleProvider
import nl.garnolin.mcdpg.amalia.ext.toDisplayDateString

@Composable
internal fun VideoPublicationDateLabel(
    timestamp: Long,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = TextStyle.Default,
) {
    // The composition must provide a locale through LocalLocaleProvider, because a null value
    // throws a NullPointerException here.
    val locale = LocalLocaleProvider.current!!

    // With the default Color.Unspecified, Text takes the colour from the style and then from the
    // theme.
    Text(
        modifier = modifier,
        text = timestamp.toDisplayDateString(locale = locale),
        style = style,
        color = color,
    )
}
