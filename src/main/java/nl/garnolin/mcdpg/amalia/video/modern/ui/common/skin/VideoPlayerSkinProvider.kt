/*
 * Picks a video player skin from the playable's skin type and auth level. It then hands that skin
 * to the given content through a composition local.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.skin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors
import nl.garnolin.mcdpg.amalia.video.modern.ui.theme.LocalVideoColors
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoAuthLevel
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoSkinType

/**
 * Reading this outside VideoPlayerSkinProvider throws, since it has no default. Being static, a
 * change of skin recomposes the whole provided subtree.
 */
val LocalVideoPlayerSkin = staticCompositionLocalOf<VideoPlayerSkin> {
    throw IllegalStateException("VideoSkin not provided")
}

@Composable
fun VideoPlayerSkinProvider(playable: AmaliaVideoPlayable, content: @Composable () -> Unit) {
    val colors = LocalVideoColors.current
    // This when is exhaustive with no else branch, so a new skin type or auth level will not
    // compile until it is handled here.
    val skin = when (playable.skinType) {
        AmaliaVideoSkinType.BRAND -> when (playable.authLevel) {
            // Logged-in viewers get the fixed auth colors instead of the theme's primary colors
            AmaliaVideoAuthLevel.SUBSCRIBED,
            AmaliaVideoAuthLevel.AUTHENTICATED -> VideoPlayerSkin.BrandSkin(
                primaryColor = AmaliaColors.authYellow,
                onPrimaryColor = AmaliaColors.black
            )

            // Only free viewers follow the current video theme's primary and onPrimary colors.
            AmaliaVideoAuthLevel.FREE -> VideoPlayerSkin.BrandSkin(
                primaryColor = colors.primary,
                onPrimaryColor = colors.onPrimary
            )
        }
        // The Ziggo skin ignores both the auth level and the theme colors.
        AmaliaVideoSkinType.ZIGGO -> VideoPlayerSkin.ZiggoSkin
    }
    CompositionLocalProvider(LocalVideoPlayerSkin provides skin) {
        content()
    }
}
