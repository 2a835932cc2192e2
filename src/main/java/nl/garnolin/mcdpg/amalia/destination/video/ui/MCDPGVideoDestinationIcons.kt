package nl.garnolin.mcdpg.amalia.destination.video.ui

import androidx.annotation.DrawableRes

/**
 * Drawable resource IDs for the video destination, with only the toolbar icon.
 */
data class MCDPGVideoDestinationIcons(
    @DrawableRes val toolbar: Int,
)
