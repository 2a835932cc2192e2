package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProvider
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaIcons
import nl.garnolin.mcdpg.amalia.video.modern.ui.R
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.VideoPreview
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoAuthLevel

/**
 * Composable that displays an appropriate authentication icon based on the video's auth level.
 *
 * This component obtains the authentication state from the koin dependency injection
 * container: a lock is shown for videos that require login while the user is logged out,
 * and a premium icon is shown for subscriber-only videos.
 *
 * **Preview Support:** When used in Compose previews, the `isLoggedIn` state
 * is set to `false`. In real application code, the authentication
 * state is obtained from the `MCDPGAuthProvider` via dependency injection.
 *
 * @param authLevel The auth level of the video.
 * @param modifier Optional modifier for customization.
 */
@Composable
public fun AmaliaVideoAuthIcon(
    authLevel: AmaliaVideoAuthLevel,
    modifier: Modifier = Modifier,
) {
    val isInPreview = LocalInspectionMode.current
    // Previews have no Koin container, so the lookup is skipped there and the user is treated as
    // logged out.
    val isLoggedIn = if (!isInPreview) {
        // Outside previews this throws if Koin has not been started, so the module must be
        // registered before the icon is composed.
        val koin = AmaliaKoinContext.getInstance().requireKoin("Inject koin instances")
        val authProvider = koin.get<MCDPGAuthProvider>()
        // Read once per composition; a login change only shows after something else triggers
        // recomposition.
        authProvider.isLoggedIn()
    } else {
        false
    }
    VideoAuthIconContent(
        authLevel = authLevel,
        isLoggedIn = isLoggedIn,
        modifier = modifier
    )
}

/**
 * Shows the logged-out state for the given auth level inside the video preview wrapper.
 */
@Composable
public fun PreviewAmaliaVideoAuthIcon(authLevel: AmaliaVideoAuthLevel) {
    VideoPreview {
        AmaliaVideoAuthIcon(authLevel = authLevel)
    }
}

@Composable
private fun VideoAuthIconContent(
    authLevel: AmaliaVideoAuthLevel,
    isLoggedIn: Boolean,
    modifier: Modifier = Modifier,
) {
    val colors = LocalAmaliaColors.current
    val icons = LocalAmaliaIcons.current

    // Any other auth level, or a logged-in user on an authenticated video, matches no branch and
    // renders nothing.
    when {
        authLevel == AmaliaVideoAuthLevel.AUTHENTICATED && !isLoggedIn -> {
            // The lock has no content description, so screen readers skip it, unlike the premium
            // icon.
            Image(
                painter = painterResource(R.drawable.mcdpg_ic_lock),
                contentDescription = null,
                modifier = modifier
                    .size(20.dp)
                    .background(colors.brandPrimary, CircleShape)
                    .padding(4.dp),
                colorFilter = ColorFilter.tint(colors.onBrandPrimary),
            )
        }

        authLevel == AmaliaVideoAuthLevel.SUBSCRIBED -> {
            Image(
                painter = painterResource(icons.premium),
                contentDescription = provideString(StringKey.Common.ContentDescription.Premium),
                modifier = modifier,
            )
        }
    }
}
