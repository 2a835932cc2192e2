package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

/**
 * Base class for ads.
 */
sealed class AdMediaSource(
    type: String,
) : VideoAmaliaMediaSource(type)
