/*
 * Draws a compact rounded badge that marks video as live: a small coloured dot followed by a
 * localized label. Colours and text style come from the video theme's composition locals. The
 * preview composable shows the badge inside the video preview wrapper.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.VideoPreview
import nl.garnolin.mcdpg.amalia.video.modern.ui.theme.LocalVideoColors
import nl.garnolin.mcdpg.amalia.video.modern.ui.theme.LocalVideoTypography

@Composable
internal fun VideoLiveIndicator(modifier: Modifier = Modifier) {
    val colors = LocalVideoColors.current
    val typography = LocalVideoTypography.current
    // Background is applied before padding, so the rounded container colour fills the whole padded
    // area and the 10dp by 5dp inset sits inside it.
    Row(
        modifier =
            modifier
                .background(
                    color = colors.container,
                    shape = RoundedCornerShape(5.dp)
                )
                .padding(horizontal = 10.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty 9dp spacer with a circular background serves as the dot, and the row's 5dp
        // spacing separates it from the label.
        Spacer(
            modifier =
                Modifier
                    .size(9.dp)
                    .background(
                        color = colors.liveIndicator,
                        shape = CircleShape
                    )
        )
        // The label is looked up by string key rather than hardcoded.
        Text(
            text = provideString(StringKey.Media.Video.Live),
            color = colors.content,
            style = typography.liveIndicator
        )
    }
}

@Composable
internal fun PreviewVideoLiveIndicator() {
    VideoPreview {
        VideoLiveIndicator()
    }
}
