/*
 * Exposes share info for a media source, or null when none exists.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

import nl.garnolin.mcdpg.amalia.model.ShareInfo

interface SharableMediaSource {
    val shareInfo: ShareInfo?
}
