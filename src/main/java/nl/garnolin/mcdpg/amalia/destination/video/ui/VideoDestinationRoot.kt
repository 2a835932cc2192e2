package nl.garnolin.mcdpg.amalia.destination.video.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.common.compose.device.AmaliaDeviceInfoProvider
import nl.garnolin.mcdpg.amalia.common.compose.device.AmaliaDeviceSizeProvider
import nl.garnolin.mcdpg.amalia.common.compose.locale.LocalLocaleProvider
import nl.garnolin.mcdpg.amalia.common.compose.snackbar.LocalAmaliaSnackbarHostState
import nl.garnolin.mcdpg.amalia.common.compose.strings.LocalStringProvider
import nl.garnolin.mcdpg.amalia.destination.common.ui.AmaliaDestinationCommonUiSettings
import nl.garnolin.mcdpg.amalia.destination.common.ui.platformspacing.LocalDestinationSpacing
import nl.garnolin.mcdpg.amalia.destination.common.ui.platformspacing.amaliaPlatformSpacing
import nl.garnolin.mcdpg.amalia.destination.common.ui.platformspacing.observeSpacingProvider
import nl.garnolin.mcdpg.amalia.destination.video.ui.local.VideoDestinationColumnCountProvider
import nl.garnolin.mcdpg.amalia.destination.video.ui.local.VideoDestinationFeatureProvider
import nl.garnolin.mcdpg.amalia.destination.video.ui.local.VideoDestinationIconsProvider
import nl.garnolin.mcdpg.amalia.destination.video.ui.local.VideoDestinationTypeProvider
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRoute
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.VideoDestinationNavHost
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.theme.compose.AmaliaThemeMode
import nl.garnolin.mcdpg.amalia.theme.compose.AmaliaThemeProvider

/**
 * Root composable for the video destination feature.
 *
 * This composable initializes the video destination UI with the provided parameters and the
 * necessary composition locals for locale, strings and spacing. It wraps the video destination
 * navigation host within the [AmaliaThemeProvider].
 *
 * Arguments that are not passed are resolved from the Amalia Koin context.
 *
 * @param reselect A [Flow] that emits when the destination is reselected.
 * @param route The current route of the video destination.
 * @param onFinish A callback function that is invoked when the video destination experience is
 * finished.
 * @param commonSettings The [AmaliaDestinationCommonUiSettings] instance that holds common settings for the UI.
 * @param destinationModule An instance of [AmaliaDestinationVideoUiModule] providing access to additional video UI features and dependencies.
 * @param sdkSettings The [AmaliaSdkSettings] instance that holds SDK-specific settings.
 * @param stringProvider The [StringProvider] instance used for providing localized strings within the Composable tree.
 */
@Composable
fun VideoDestinationRoot(
    reselect: Flow<Unit>,
    route: MCDPGVideoDestinationRoute,
    onFinish: () -> Unit,
    commonSettings: AmaliaDestinationCommonUiSettings =
        AmaliaKoinContext.instance.requireKoin("Inject koin instances").get(),
    destinationModule: AmaliaDestinationVideoUiModule =
        AmaliaKoinContext.instance.requireKoin("Inject koin instances").get(),
    sdkSettings: AmaliaSdkSettings =
        AmaliaKoinContext.instance.requireKoin("Inject koin instances").get(),
    stringProvider: StringProvider =
        AmaliaKoinContext.instance.requireKoin("Inject koin instances").get(),
) {
    // Read from the caller's composition rather than created here, so snackbars shown elsewhere
    // through the same host state appear in this overlay.
    val snackBarHostState = LocalAmaliaSnackbarHostState.current

    // Observed inside composition, so a change in the common settings' spacing provider recomposes
    // everything reading LocalDestinationSpacing, including amaliaPlatformSpacing on the snackbar
    // below.
    val spacingProvider =
        commonSettings
            .spacingProvider
            .observeSpacingProvider()

    // These locals are provided outermost so every nested provider and the nav host can read
    // locale, strings and spacing; amaliaPlatformSpacing on the snackbar depends on
    // LocalDestinationSpacing being set here.
    CompositionLocalProvider(
        LocalLocaleProvider provides sdkSettings.formatLocale,
        LocalStringProvider provides stringProvider,
        LocalDestinationSpacing provides spacingProvider,
    ) {
        // Device size and device info are provided before the column count provider, which sits
        // inside them and can read both.
        AmaliaDeviceSizeProvider {
            AmaliaDeviceInfoProvider {
                VideoDestinationColumnCountProvider {
                    // Feature set, mountpoint type and icons come from the same destinationModule,
                    // so a module injected by a caller replaces all three together.
                    VideoDestinationFeatureProvider(destinationModule.featureProvider) {
                        VideoDestinationTypeProvider(destinationModule.mountpoint) {
                            VideoDestinationIconsProvider(destinationModule.icons) {
                                // The theme is fixed to DARK here regardless of the host app's
                                // theme mode, so every screen inside the nav host renders dark.
                                AmaliaThemeProvider(AmaliaThemeMode.DARK) {
                                    // Marking the Box as a traversal group makes accessibility
                                    // services read the nav host content and the snackbar as one
                                    // unit instead of interleaving them with surrounding host UI.
                                    Box(
                                        modifier =
                                            Modifier
                                                .fillMaxSize()
                                                .semantics { isTraversalGroup = true },
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        // Drawn first so the SnackbarHost that follows sits above
                                        // the navigation content in the Box's stacking order;
                                        // swapping the two would hide snackbars behind the
                                        // destination screens.
                                        VideoDestinationNavHost(
                                            route = route,
                                            reselect = reselect,
                                            onFinish = onFinish,
                                        )

                                        // Snackbar overlay at the bottom center
                                        SnackbarHost(
                                            hostState = snackBarHostState,
                                            modifier =
                                                Modifier
                                                    .align(Alignment.BottomCenter)
                                                    .padding(10.dp)
                                                    .amaliaPlatformSpacing()
                                                    .navigationBarsPadding(),
                                            snackbar = { snackbarData ->
                                                Snackbar(snackbarData)
                                            },
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
