/*
 * Entry composable of the podcast destination. It reads the UI settings, string provider and
 * locale from Koin and resolves the theme type. It then wraps everything in the podcast theme,
 * device size provider and column count provider. Inside, a single box stacks the navigation host
 * under the snackbar host. Koin must already hold the module's settings when this is first
 * composed.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import nl.garnolin.mcdpg.amalia.common.compose.device.AmaliaDeviceSizeProvider
import nl.garnolin.mcdpg.amalia.common.compose.settings.toComposeColor
import nl.garnolin.mcdpg.amalia.common.compose.settings.toFontFamily
import nl.garnolin.mcdpg.amalia.common.compose.snackbar.LocalAmaliaSnackbarHostState
import nl.garnolin.mcdpg.amalia.destination.common.ui.platformspacing.AmaliaDestinationSpacing
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.local.PodcastDestinationColumnCountProvider
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.navigation.MCDPGPodcastDestinationRoute
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.navigation.PodcastDestinationNavHost
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.MCDPGPodcastDestinationThemeType
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.Theme
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.ThemeProvider
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.premiumlabel.PremiumLabelStyleProvider
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings

/**
 * The podcast destination: its pages from [route] on, themed from the UI module's settings in
 * [themeType] (the system's light or dark when null), with a snackbar host for its errors.
 * [signInCompletableFlow] is taken as the host passes it; no page here waits for a sign-in.
 */
@Composable
fun MCDPGPodcastDestination(
    signInCompletableFlow: Flow<Unit>,
    route: MCDPGPodcastDestinationRoute,
    themeType: MCDPGPodcastDestinationThemeType?,
    onFinish: () -> Unit,
) {
    // Gets the Koin instance from the shared context; every lookup below comes from it.
    val koin = AmaliaKoinContext.instance.requireKoin("Inject koin instances")
    // Settings are looked up again on each composition, not remembered here.
    val settings = koin.get<AmaliaDestinationPodcastUiSettings>()
    // An explicit theme type always wins. Only when it is null does the theme follow the system's
    // dark setting, and it then changes along with that setting.
    val type = themeType
        ?: if (isSystemInDarkTheme()) MCDPGPodcastDestinationThemeType.Dark else MCDPGPodcastDestinationThemeType.Light
    // The secondary colour drives the live badge and the primary colour the accent. Badge text is
    // always white, and a null body font is passed on as null.
    Theme(
        themeData = ThemeProvider.createThemeData(
            themeType = type,
            liveBadge = settings.secondaryColor.toComposeColor(),
            liveBadgeText = Color.White,
            primaryColor = settings.primaryColor.toComposeColor(),
            bodyFont = settings.bodyFont?.toFontFamily(),
        ),
        premiumLabelStyle = PremiumLabelStyleProvider.create(),
        stringProvider = koin.get(),
        destinationSpacing = AmaliaDestinationSpacing(),
        locale = koin.get<AmaliaSdkSettings>().formatLocale,
    ) {
        // Every page below is composed inside both the device size and column count providers.
        AmaliaDeviceSizeProvider {
            PodcastDestinationColumnCountProvider {
                Box(modifier = Modifier.fillMaxSize()) {
                    // The nav host is placed first, so the snackbar host added after it in the
                    // same box draws on top of the pages.
                    PodcastDestinationNavHost(route = route, onFinish = onFinish)
                    // Uses the shared snackbar host state from the composition local, so snackbars
                    // raised through that state appear here. They sit at the bottom centre, 10dp
                    // in and above the navigation bar.
                    SnackbarHost(
                        hostState = LocalAmaliaSnackbarHostState.current,
                        modifier = Modifier.align(Alignment.BottomCenter).padding(10.dp).navigationBarsPadding(),
                    )
                }
            }
        }
    }
}
