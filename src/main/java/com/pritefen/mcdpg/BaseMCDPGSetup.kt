/*
 * Configures and starts the Amalia SDK: one setup call builds the SDK settings, installs a fixed
 * list of core modules with brand-dependent theming and flag-gated features, and appends the
 * modules returned by two overridable hooks. After installation it points the audio session's
 * activity intent at MainActivity, registers the lifecycle helper and finally runs the analytics
 * hook. Subclasses change behaviour through the three open members, provideAmaliaCarModules,
 * provideAmaliaDestinationModules and analyticsSetup, because setup itself is final. The network
 * module's environment is resolved lazily from the build environment.
 */
package com.pritefen.mcdpg

import featureflags.FeatureFlags

import integration.GameConfig
import integration.PlaybackHelper
import app.temptation.PushSubscriptionProvider
import integration.ThemeResources
import integration.VideoDataSource

import games.GameDeeplinkAdapter
import app.theme.games.GameDeeplinkProvider

import messaging.MessagingConfig

import android.content.Context

import androidx.annotation.Keep

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pritefen.MainActivity
import com.pritefen.R

import nl.garnolin.mcdpg.amalia.audio.article.AmaliaAudioArticleModule
import nl.garnolin.mcdpg.amalia.audio.playback.AmaliaAudioPlaybackModule
import nl.garnolin.mcdpg.amalia.audio.playback.AmaliaAudioPlaybackFeature
import nl.garnolin.mcdpg.amalia.audio.queue.AmaliaAudioQueueModule
import nl.garnolin.mcdpg.amalia.audio.queue.AmaliaAudioQueueFeature
import nl.garnolin.mcdpg.amalia.auth.content.AmaliaAuthContentModule
import nl.garnolin.mcdpg.amalia.auth.core.AmaliaAuthCoreModule
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProvider
import nl.garnolin.mcdpg.amalia.client.api.AmaliaClientApiModule
import nl.garnolin.mcdpg.amalia.common.activity.AmaliaCommonActivityModule
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.game.data.AmaliaGameDataModule
import nl.garnolin.mcdpg.amalia.game.overlay.AmaliaGameOverlayModule
import nl.garnolin.mcdpg.amalia.game.overlay.ui.theme.MCDPGGameOverlayThemeData
import nl.garnolin.mcdpg.amalia.game.player.AmaliaGamePlayerModule
import nl.garnolin.mcdpg.amalia.media.data.AmaliaMediaDataModule
import nl.garnolin.mcdpg.amalia.media.favourites.AmaliaMediaFavouritesModule
import nl.garnolin.mcdpg.amalia.messaging.AmaliaMessagingModule
import nl.garnolin.mcdpg.amalia.miniplayer.ui.AmaliaMiniplayerUiModule
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerColors
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerDimens
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerIcons
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerThemeData
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerTypography
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsDrawable
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsFontWeight
import nl.garnolin.mcdpg.amalia.monitoring.AmaliaMonitoringModule
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.network.AmaliaEnvironment
import nl.garnolin.mcdpg.amalia.one.time.AmaliaOneTimeModule
import nl.garnolin.mcdpg.amalia.persistence.AmaliaPersistenceModule
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.common.MCDPGPlayerCommonFeature
import nl.garnolin.mcdpg.amalia.player.compat.AmaliaPlayerCompatModule
import nl.garnolin.mcdpg.amalia.player.legacy.engine.AmaliaPlayerLegacyEngineModule
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.AmaliaPlayerLegacyMediasourceModule
import nl.garnolin.mcdpg.amalia.player.legacy.state.AmaliaPlayerLegacyStateModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.AmaliaPlayerModernAudioModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.SessionActivityHolder
import nl.garnolin.mcdpg.amalia.player.modern.core.AmaliaPlayerModernCoreModule
import nl.garnolin.mcdpg.amalia.player.modern.model.AmaliaPlayerModernModelModule
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingModule
import nl.garnolin.mcdpg.amalia.player.modern.video.AmaliaPlayerModernVideoModule
import nl.garnolin.mcdpg.amalia.podcast.bookmark.AmaliaPodcastBookmarkModule
import nl.garnolin.mcdpg.amalia.podcast.ui.AmaliaPodcastUiModule
import nl.garnolin.mcdpg.amalia.podcast.ui.AmaliaPodcastUiFeature
import nl.garnolin.mcdpg.amalia.push.provider.AmaliaPushProviderModule
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.theme.AmaliaThemeModule
import nl.garnolin.mcdpg.amalia.theme.MCDPGTheme
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule
import nl.garnolin.mcdpg.amalia.util.platform.lifecycle.AmaliaLifecycle
import nl.garnolin.mcdpg.amalia.video.data.AmaliaVideoDataModule
import nl.garnolin.mcdpg.amalia.video.modern.data.AmaliaVideoModernDataModule
import nl.garnolin.mcdpg.amalia.video.modern.ui.AmaliaVideoModernUiModule
import nl.garnolin.mcdpg.amalia.video.overlay.data.AmaliaVideoOverlayDataModule
import nl.garnolin.mcdpg.amalia.video.overlay.ui.AmaliaVideoOverlayUiModule
import nl.garnolin.mcdpg.amalia.video.overlay.ui.MCDPGVideoOverlayFeature
import nl.garnolin.mcdpg.amalia.video.overlay.ui.MCDPGVideoOverlayTheme
import nl.garnolin.mcdpg.amalia.video.player.AmaliaVideoPlayerModule
import nl.garnolin.mcdpg.amalia.video.ui.AmaliaVideoUiModule
import nl.garnolin.mcdpg.amalia.video.ui.MCDPGVideoFeature

import device.DisplayInfo

import layout.Layouts
import layout.SizeClass

@Keep
abstract class BaseMCDPGSetup {

    /**
     * Resolved on first read, which in practice is while setup builds the AmaliaNetworkModule
     * argument list; later reads reuse the same value.
     */
    private val environment: AmaliaEnvironment by lazy {
        // The when has no else branch, so it must cover every BuildEnvironment value; adding a new
        // build environment means adding a mapping here or the code no longer compiles.
        when (Environment.buildEnvironment()) {
            // A Prod build talks to the Production environment.
            Environment.BuildEnvironment.Prod -> AmaliaEnvironment.Production
            // An Acc build maps to Acceptance, so an acceptance build never reaches Production
            // through this value.
            Environment.BuildEnvironment.Acc -> AmaliaEnvironment.Acceptance
        }
    }

    /**
     * Hook for extra modules; the default contributes none. setup calls it once, after the core
     * list and the car modules, and passes it the same values it received, so an override sees
     * exactly the brand, providers and feedback/push flags given to setup. The three Boolean flags
     * and userIdProvider are used nowhere else in this class, so they only take effect through an
     * override.
     */
    open fun provideAmaliaDestinationModules(
        context: Context,
        brand: String,
        userIdProvider: () -> String?,
        gameDeeplinkProvider: GameDeeplinkProvider,
        isGamesDestinationFeedbackEnabled: Boolean,
        isGamesPushSubscriptionEnabled: Boolean,
        isVideoFeedbackEnabled: Boolean,
    ): List<AmaliaModule<*>> = emptyList()

    /**
     * Hook for car-related modules; the default returns an empty list. Its result is placed
     * between the core modules and the destination modules in the list handed to
     * AmaliaSdk.install.
     */
    open fun provideAmaliaCarModules(): List<AmaliaModule<*>> = emptyList()

    /**
     * Called as the very last step of setup, after install, the session intent wiring and
     * lifecycle registration, so an override can rely on all of those having run.
     */
    open fun analyticsSetup(context: Context) {
        // no-op by default
    }

    /**
     * Callers pass providers as lambdas so values such as login state are read when needed rather
     * than frozen at setup time. Routing: cacAuthProvider goes to AmaliaAuthCoreModule,
     * pushSubscriptionProvider to AmaliaPushProviderModule, isLoggedInProvider into the tracking
     * settings, and gameDeeplinkProvider both into GameDeeplinkAdapter for the game player and to
     * the destination hook. The order of steps is fixed: build settings, install modules, set the
     * session intent, register the lifecycle, run analytics.
     */
    fun setup(
        context: Context,
        brand: String,
        cacAuthProvider: MCDPGAuthProvider,
        isLoggedInProvider: () -> Boolean,
        userIdProvider: () -> String?,
        gameDeeplinkProvider: GameDeeplinkProvider,
        pushSubscriptionProvider: PushSubscriptionProvider,
        isGamesDestinationFeedbackEnabled: Boolean,
        isGamesPushSubscriptionEnabled: Boolean,
        isVideoFeedbackEnabled: Boolean,
    ) {
        // The builder starts from the brand string; the apply block adjusts its defaults before
        // build() produces the settings that install receives.
        val settings = AmaliaSdkSettings.Builder(brand).apply {
            // The locale is fixed to Dutch (Netherlands) for every brand; the brand parameter does
            // not change it.
            setLocale("nl-NL")
            // Debug is switched off unconditionally, independent of the Prod/Acc environment
            // chosen above.
            setDebug(false)
            // Starts from the builder's existing tracking value and copies it with fixed tracking
            // properties and the login-state lambda, so any other tracking fields keep their
            // defaults.
            setTracking(
                tracking.copy(
                    AmaliaSdkSettings.TrackingSettings.TrackingProperties("DG", "Kubus"),
                    isLoggedInProvider
                )
            )
        }.build()

        // The module list is built by concatenation in three parts: the literal core list, then
        // provideAmaliaCarModules(), then provideAmaliaDestinationModules(...). Either hook may
        // return an empty list, in which case only the core modules are installed. In the theme,
        // brand "hln" selects ThemeResources.primaryFont() and any other brand string selects
        // secondaryFont(). AmaliaNetworkModule receives the same lazily resolved environment for
        // both of its first two arguments.
        AmaliaSdk.install(
            context,
            settings,
            listOf<AmaliaModule<*>>(
                // --- Core modules ---
                AmaliaThemeModule(
                    MCDPGTheme(
                        MCDPGTheme.Colors(
                            AmaliaModuleSettingsColor.Resource(R.color.amalia_primary),
                            AmaliaModuleSettingsColor.Resource(R.color.amalia_secondary),
                            AmaliaModuleSettingsColor.Resource(R.color.amalia_background_light),
                            AmaliaModuleSettingsColor.Resource(R.color.amalia_background_light),
                            MCDPGTheme.Colors.Themed(
                                AmaliaModuleSettingsColor.Resource(R.color.amalia_highlighted),
                                AmaliaModuleSettingsColor.Resource(R.color.amalia_highlighted)
                            )
                        ),
                        MCDPGTheme.Fonts(
                            if (brand == "hln") ThemeResources.primaryFont() else ThemeResources.secondaryFont(),
                            ThemeResources.defaultFontFamily()
                        ),
                        MCDPGTheme.Icons(R.drawable.amalia_icon_arrow_back)
                    )
                ),
                AmaliaUtilKotlinModule(),
                AmaliaUtilPlatformModule(),
                AmaliaPersistenceModule(),
                AmaliaMediaDataModule(),
                AmaliaMediaFavouritesModule(),
                AmaliaOneTimeModule(),
                AmaliaAuthContentModule {},
                AmaliaClientApiModule {},
                AmaliaCommonActivityModule {},
                AmaliaPlayerCommonModule(
                    featureProvider = {
                        setOf(
                            MCDPGPlayerCommonFeature.HlsSubtitles,
                            MCDPGPlayerCommonFeature.VideoQualitySwitch,
                        )
                    }
                ) {},
                AmaliaPlayerModernCoreModule {},
                AmaliaPlayerCompatModule {},
                AmaliaPlayerLegacyEngineModule {},
                AmaliaPlayerLegacyMediasourceModule {},
                AmaliaPlayerLegacyStateModule {},
                AmaliaPlayerModernModelModule {},
                AmaliaPlayerModernTrackingModule {},
                AmaliaPlayerModernAudioModule {},
                AmaliaVideoPlayerModule(),
                AmaliaPlayerModernVideoModule {},
                AmaliaVideoModernDataModule {},
                AmaliaVideoModernUiModule {},
                AmaliaMonitoringModule(
                    { FirebaseCrashlytics.getInstance() }
                ),
                AmaliaAuthCoreModule(
                    cacAuthProvider
                ),
                AmaliaPushProviderModule(pushSubscriptionProvider),
                AmaliaNetworkModule(
                    environment,
                    environment,
                ),
                AmaliaAudioQueueModule(
                    { setOf(AmaliaAudioQueueFeature.AutoPlayNext) }
                ),
                AmaliaAudioPlaybackModule(
                    colorBackgroundResource = AmaliaModuleSettingsColor.Resource(R.color.amalia_audio_player_background),
                    colorErrorBackgroundResource = AmaliaModuleSettingsColor.Resource(R.color.amalia_audio_player_error_background),
                    setupActionCallback = { PlaybackHelper.prepare() },
                    presentUpNext = true,
                    featuresConfigCallback = {
                        setOf(AmaliaAudioPlaybackFeature.Share, AmaliaAudioPlaybackFeature.Favorite)
                    }
                ),
                AmaliaPodcastUiModule(
                    {
                        // setOfNotNull drops the null that takeIf returns when the condition
                        // fails, so the result is either {Bookmark} or an empty set. Because it
                        // sits inside a lambda, the flag is checked each time the module calls it,
                        // not once at setup.
                        setOfNotNull(
                            AmaliaPodcastUiFeature.Bookmark.takeIf {
                                // This check asks whether the flag holds the exact string
                                // "enabled" through hasValue, whereas the video features below use
                                // isEnabled; the two checks are not interchangeable.
                                FeatureFlags.hasValue("FEATURE_LISTEN_LATER", "enabled")
                            },
                        )
                    }
                ),
                AmaliaMessagingModule(
                    MessagingConfig.create()
                ),
                AmaliaPodcastBookmarkModule(),
                AmaliaVideoDataModule(
                    VideoDataSource
                ),
                AmaliaVideoUiModule(
                    {
                        // Picture-in-picture is offered only while FEATURE_VIDEO_PIP is enabled;
                        // otherwise the feature set is empty.
                        setOfNotNull(
                            MCDPGVideoFeature.PictureInPicture.takeIf { FeatureFlags.isEnabled("FEATURE_VIDEO_PIP") },
                        )
                    }
                ),
                AmaliaVideoOverlayUiModule(
                    MCDPGVideoOverlayTheme(
                        MCDPGVideoOverlayTheme.Colors(
                            ThemeResources.primaryColor(),
                            ThemeResources.secondaryColor(),
                        ),
                        MCDPGVideoOverlayTheme.Fonts(
                            ThemeResources.brandFont(brand),
                            ThemeResources.defaultFontFamily(),
                        )
                    ),
                    {
                        // Share is always included, and the other two are conditional. For
                        // example, with FEATURE_VIDEO_OVERLAY_AUTOPLAYNEXT off on a display whose
                        // size class is LARGE, the set is {Share, LargeThumbnails}; with the flag
                        // on and a smaller size class, it is {Share, AutoPlayNext}. Both
                        // conditions are re-evaluated on every call of the lambda.
                        setOfNotNull(
                            MCDPGVideoOverlayFeature.Share,
                            MCDPGVideoOverlayFeature.AutoPlayNext.takeIf { FeatureFlags.isEnabled("FEATURE_VIDEO_OVERLAY_AUTOPLAYNEXT") },
                            MCDPGVideoOverlayFeature.LargeThumbnails.takeIf { Layouts.sizeClass(DisplayInfo) == SizeClass.LARGE },
                        )
                    }
                ) {},
                AmaliaVideoOverlayDataModule {},
                AmaliaMiniplayerUiModule(
                    MCDPGMiniplayerThemeData(
                        MCDPGMiniplayerDimens(5f, 5f),
                        MCDPGMiniplayerColors(
                            AmaliaModuleSettingsColor.Literal(0xFFFFFFFF),
                            AmaliaModuleSettingsColor.Literal(0x80FFFFFF),
                            AmaliaModuleSettingsColor.Literal(0xFF000000),
                            AmaliaModuleSettingsColor.Literal(0xFFFFFFFF),
                            AmaliaModuleSettingsColor.Literal(0xFFFFFFFF),
                        ),
                        MCDPGMiniplayerIcons(
                            AmaliaModuleSettingsDrawable.Resource(R.drawable.amalia_icon_play_circle),
                            AmaliaModuleSettingsDrawable.Resource(R.drawable.amalia_icon_pause_circle),
                            AmaliaModuleSettingsDrawable.Resource(R.drawable.amalia_icon_skip_next),
                            AmaliaModuleSettingsDrawable.Resource(R.drawable.amalia_icon_close),
                        ),
                        MCDPGMiniplayerTypography(
                            AmaliaModuleSettingsFontWeight(800)
                        )
                    )
                ),
                AmaliaGameDataModule(
                    "Z2VsZGVybGFuZGVyX3N0aXRjaGVyQG15Y2hhbm5lbHMuY29tOlRZcUE4SjNiQ25LWENoNDk=",
                    true,
                ),
                AmaliaGamePlayerModule(
                    GameDeeplinkAdapter(gameDeeplinkProvider),
                    VideoDataSource,
                    GameConfig::load,
                ),
                AmaliaGameOverlayModule(
                    MCDPGGameOverlayThemeData(
                        MCDPGGameOverlayThemeData.Colors(
                            R.color.amalia_game_overlay_primary,
                            R.color.amalia_background_light,
                            R.color.amalia_background_light,
                        )
                    )
                ),
                AmaliaAudioArticleModule(
                    ThemeResources.primaryColor(),
                    AmaliaModuleSettingsColor.Literal(0xFFFFFFFF),
                    ThemeResources.brandFont(brand),
                ) {},
            ) +
                // --- Car modules from subclass ---
                provideAmaliaCarModules() +
                // --- Apply custom modules from subclass ---
                provideAmaliaDestinationModules(
                    context,
                    brand,
                    userIdProvider,
                    gameDeeplinkProvider,
                    isGamesDestinationFeedbackEnabled,
                    isGamesPushSubscriptionEnabled,
                    isVideoFeedbackEnabled,
                )
        )
        // The audio service's notification opens the app's main screen.
        AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<SessionActivityHolder>()
            .createIntent = { MainActivity.startIntent(context) }
        // Registered after install and after the session intent is set, and before the analytics
        // hook runs, so anything analyticsSetup relies on from the lifecycle helper is already in
        // place.
        AmaliaLifecycle.register(context)

        // --- Custom analytics plugins ---
        analyticsSetup(context)
    }

}
