/*
 * Supplies the drawable that marks premium podcast content. A provider builds it, and the
 * composition local's default comes from that same provider.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.premiumlabel

import androidx.annotation.DrawableRes
import androidx.compose.runtime.staticCompositionLocalOf
import com.pritefen.R

/**
 * The image shown inline wherever podcast content is premium.
 */
data class PremiumLabelStyle(
    @DrawableRes val premiumLabelInlineImage: Int,
)

/**
 * Builds the podcast destination's premium label style.
 */
object PremiumLabelStyleProvider {
    /**
     * Each call builds a new style that is equal to every other one.
     */
    fun create(): PremiumLabelStyle = PremiumLabelStyle(
        premiumLabelInlineImage = R.drawable.amalia_podcast_premium_label_inline,
    )
}

/**
 * Defaults to the destination's own style, so a label drawn outside the theme still has an image.
 */
val LocalPremiumLabelStyle = staticCompositionLocalOf { PremiumLabelStyleProvider.create() }
