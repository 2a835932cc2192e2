/*
 * Draws a fixed-height top bar: a coloured surface holding one row of three weighted slots. The
 * slots are an optional back button at the start, the caller's title content in the middle and an
 * empty slot at the end. The caller decides whether the back button shows and what it does; the
 * toolbar keeps no state of its own.
 */
package nl.garnolin.mcdpg.amalia.destination.common.ui.component.toolbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString

/**
 * Preview of the toolbar with the back button shown and an empty title.
 */
@Composable
internal fun PreviewToolbar() {
    Toolbar(Color.g(), Color.j(), true, onBack = { }, titleContent = { })
}

/**
 * color fills the whole bar and iconTint only the back arrow. onBack runs on each tap of the arrow
 * and cannot run while onBackEnabled is false, because the button is not composed then.
 */
@Composable
fun Toolbar(
    color: Color,
    iconTint: Color,
    onBackEnabled: Boolean,
    onBack: () -> Unit,
    titleContent: @Composable () -> Unit = {},
) {
    // The bar is fixed at 64dp whatever the size of the title content.
    val toolbarHeight = 64.dp
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(toolbarHeight),
        color = color,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both branches take weight 1, matching the trailing spacer, so the title keeps the
            // same centred slot whether or not the back button shows.
            if (onBackEnabled) {
                // TopStart pins the button to the leading edge of its slot; vertical centring
                // comes from the row's CenterVertically.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    IconButton(
                        onClick = onBack
                    ) {
                        // The content description comes from the shared string keys, so screen
                        // readers announce the back action in the app's language.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = provideString(StringKey.Common.ContentDescription.Back),
                            tint = iconTint,
                        )
                    }
                }
            } else {
                Spacer(modifier = Modifier.weight(1f))
            }
            // With weights 1, 5 and 1 the title gets five sevenths of the width; on a 350dp row
            // that is 250dp between two 50dp sides.
            Box(
                modifier = Modifier.weight(5f),
                contentAlignment = Alignment.Center,
            ) {
                // The slot's weight fixes its width, so wide title content is constrained to that
                // slot rather than pushing the sides aside.
                titleContent()
            }
            // This spacer mirrors the leading slot so the title is centred on the full width, not
            // only on the space after the back button.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
