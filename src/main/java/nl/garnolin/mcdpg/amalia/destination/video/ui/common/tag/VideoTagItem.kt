/*
 * Draws a navigation tag as a rounded button that passes the tag's link to the caller's click
 * callback. The label always shows, and a leading icon appears only when the tag names one. The
 * icon resource is looked up by name through a remembered factory, so recompositions reuse the
 * earlier result. Colors and text style come from the video destination's composition locals.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tag

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoTagData
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.Preview
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.colors.LocalVideoDestinationColors
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.colors.VideoDestinationColors
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.typography.LocalVideoDestinationTypography

/**
 * Simple pill style element to display a navigation link, can have an icon with it.
 *
 * @param item Pill with text and / or icon.
 * @param modifier Modifier to apply on root view.
 * @param onLinkClick Action when pressed.
 */
@Composable
internal fun VideoTagItem(
    item: AmaliaVideoTagData,
    onLinkClick: (AmaliaVideoNavLink) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalVideoDestinationColors.current
    val iconName = item.iconName
    // Remembered without keys, so a single factory lives as long as this composable stays in the
    // composition.
    val factory = remember { VideoTagIconFactory() }
    // Keyed on iconName, so the lookup reruns only when the name changes; a null name gives a null
    // resource and the pill becomes text-only.
    val iconResource = remember(iconName) { iconName?.let { factory.create(it) } }
    // defaultMinSize only applies while the content is smaller, so a bare short label still gets
    // at least 20 by 38 dp.
    Button(
        onClick = { onLinkClick.invoke(item.link) },
        modifier = modifier.defaultMinSize(minWidth = 20.dp, minHeight = 38.dp),
        shape = RoundedCornerShape(4.dp),
        colors =
            ButtonDefaults.buttonColors(
                containerColor = colors.navigationPillBackground,
            ),
        contentPadding = PaddingValues(horizontal = 15.dp, vertical = 5.dp),
    ) {
        Row(
            modifier = Modifier.padding(0.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon and its 10 dp spacer sit in the same block, so text-only pills get no
            // leading gap.
            iconResource?.let {
                // A null content description leaves the text as the only accessible label.
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    tint = colors.iconTint,
                )
                Spacer(modifier = Modifier.width(10.dp))
            }
            Text(
                text = item.text,
                color = colors.navigationPillText,
                style = LocalVideoDestinationTypography.current.navigationPill,
            )
        }
    }
}

/**
 * Passes Preview an empty content lambda.
 */
@Composable
fun PreviewVideoTagItem() {
    Preview {
    }
}
