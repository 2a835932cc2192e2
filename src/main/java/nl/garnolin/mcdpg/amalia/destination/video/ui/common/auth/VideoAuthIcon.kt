/*
 * Shows a small badge for a video's access type. Authenticated gets a lock drawn inside a tinted
 * circle, Subscribed gets the theme's premium image, and None draws nothing. Colors and icons come
 * from composition locals, so callers must be inside a theme that provides them. The two previews
 * render the visible cases inside the Preview wrapper.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoAuthType
import nl.garnolin.mcdpg.amalia.destination.video.ui.R
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.Preview
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.colors.LocalVideoDestinationColors
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.icons.LocalVideoDestinationIcons

@Composable
internal fun VideoAuthIcon(
    type: AmaliaVideoAuthType,
    modifier: Modifier,
) {
    // Read for every type, though only the lock branch uses it.
    val colors = LocalVideoDestinationColors.current

    when (type) {
        AmaliaVideoAuthType.Authenticated -> {
            // Size comes before background and padding, so the circle fills 20dp and the lock is
            // inset to 12dp (20 minus 4 on each side). The null contentDescription means
            // accessibility services do not announce the icon.
            Image(
                painter = painterResource(id = R.drawable.mcdpg_video_destination_ic_lock),
                contentDescription = null,
                modifier = modifier
                    .size(20.dp)
                    .background(
                        color = colors.authIconBackground,
                        shape = CircleShape,
                    )
                    .padding(4.dp),
            )
        }

        AmaliaVideoAuthType.Subscribed -> {
            val icons = LocalVideoDestinationIcons.current
            // The caller's modifier is applied unchanged, so without a size the image takes the
            // drawable's own dimensions.
            Image(
                painter = painterResource(id = icons.premium),
                contentDescription = null,
                modifier = modifier,
            )
        }

        AmaliaVideoAuthType.None -> {
            /* Do nothing */
        }
    }
}

@Preview
@Composable
fun PreviewAuthenticatedIcon() {
    Preview {
        VideoAuthIcon(
            type = AmaliaVideoAuthType.Authenticated,
            modifier = Modifier,
        )
    }
}

@Preview
@Composable
fun PreviewSubscribedIcon() {
    Preview {
        VideoAuthIcon(
            type = AmaliaVideoAuthType.Subscribed,
            modifier = Modifier,
        )
    }
}
