/*
 * Shows the inline premium label image taken from the current premium label style, with a
 * localized content description, and provides a preview that the Showkase browser entry wraps.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.common

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.premiumlabel.LocalPremiumLabelStyle

/**
 * A composable that displays the inline premium label image of the current premium label style.
 */
@Composable
fun PremiumLabelInline() {
    // The resource comes from the current LocalPremiumLabelStyle value, so any enclosing provider
    // decides which image appears.
    Image(
        painter = painterResource(LocalPremiumLabelStyle.current.premiumLabelInlineImage),
        contentDescription = provideString(StringKey.Common.ContentDescription.Premium),
    )
}

@Preview
@Composable
internal fun PreviewPremiumLabelInline() {
    // No style provider is added here.
    PremiumLabelInline()
}
