/*
 * Supplies the module lists that BaseMCDPGSetup asks for: the car modules and the destination
 * modules. The destination list is built from values the base passes in (brand, a user id provider
 * and feature switches), which decide the games backend, games feedback and push, the video login
 * state, and whether video gets a feedback entry. The podcast "my list" action opens MainActivity
 * with a link. The listen-later bookmark feature follows a flag that is read each time the feature
 * provider runs.
 */
package com.pritefen.mcdpg

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.theme.games.GameDeeplinkProvider
import featureflags.FeatureFlags
import app.theme.games.GamesThemeHolder
import com.pritefen.MainActivity
import com.pritefen.R
import com.pritefen.video.VideoDestinationFeedbackActivity
import nl.garnolin.mcdpg.amalia.car.data.AmaliaCarDataModule
import nl.garnolin.mcdpg.amalia.car.ui.AmaliaCarUiModule
import nl.garnolin.mcdpg.amalia.destination.common.ui.AmaliaDestinationCommonUiModule
import nl.garnolin.mcdpg.amalia.destination.games.AmaliaDestinationGamesModule
import nl.garnolin.mcdpg.amalia.destination.games.data.AmaliaDestinationGamesDataModule
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.environment.BffEnvironment
import nl.garnolin.mcdpg.amalia.destination.games.player.AmaliaDestinationGamesPlayerModule
import nl.garnolin.mcdpg.amalia.destination.podcast.data.AmaliaDestinationPodcastDataModule
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.AmaliaDestinationPodcastUiModule
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.MCDPGDestinationPodcastUiFeature
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.MCDPGPodcastDestinationNavigator
import nl.garnolin.mcdpg.amalia.destination.video.data.AmaliaDestinationVideoDataModule
import nl.garnolin.mcdpg.amalia.destination.video.ui.AmaliaDestinationVideoUiModule
import nl.garnolin.mcdpg.amalia.destination.video.ui.MCDPGVideoDestinationFeature
import nl.garnolin.mcdpg.amalia.destination.video.ui.MCDPGVideoDestinationIcons
import nl.garnolin.mcdpg.amalia.destination.video.ui.MCDPGVideoDestinationType
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationFeedbackLauncher
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor
import nl.garnolin.mcdpg.amalia.video.player.model.MCDPGAdTrackingProperties

/**
 * The app's SDK set-up: the shared core modules of [BaseMCDPGSetup], plus Android Auto and the
 * games, podcast and video destinations.
 */
class MCDPGSetup : BaseMCDPGSetup() {

    /**
     * The car integration's UI and data modules, returned together.
     */
    override fun provideAmaliaCarModules(): List<AmaliaModule<*>> = listOf(
        AmaliaCarUiModule(),
        AmaliaCarDataModule(),
    )

    /**
     * The boolean switches only toggle features inside the modules; they never remove a module
     * from the list.
     */
    override fun provideAmaliaDestinationModules(
        context: Context,
        brand: String,
        userIdProvider: () -> String?,
        gameDeeplinkProvider: GameDeeplinkProvider,
        isGamesDestinationFeedbackEnabled: Boolean,
        isGamesPushSubscriptionEnabled: Boolean,
        isVideoFeedbackEnabled: Boolean,
    ): List<AmaliaModule<*>> = listOf(
        AmaliaDestinationGamesDataModule(
            when (Environment.buildEnvironment()) {
                // Production builds use the production games backend for the brand.
                Environment.BuildEnvironment.Prod -> BffEnvironment.Production(brand)
                // Every other build uses the acceptance backend.
                Environment.BuildEnvironment.Acc -> BffEnvironment.Acceptance(brand)
            }
        ) {
            // Games feedback requests follow the switch passed in.
            isFeedbackRequestEnabled = isGamesDestinationFeedbackEnabled
            // Games push subscription follows its switch passed in.
            isPushNotificationSubscriptionEnabled = isGamesPushSubscriptionEnabled
        },
        AmaliaDestinationGamesModule(GamesThemeHolder.gamesThemes),
        AmaliaDestinationGamesPlayerModule(GamesThemeHolder.playerThemesData),
        AmaliaDestinationPodcastDataModule(),
        AmaliaDestinationPodcastUiModule(
            primaryColor = AmaliaModuleSettingsColor.Resource(R.color.amalia_primary),
            secondaryColor = AmaliaModuleSettingsColor.Resource(R.color.amalia_secondary),
            // "My list" is the app's listen-later screen, reached through its link.
            navigator = object : MCDPGPodcastDestinationNavigator {
                // Started from a plain Context, so NEW_TASK is added. The link is set as the
                // intent data, for MainActivity to route.
                override fun openMyList() = context.startActivity(
                    MainActivity.startIntent(context).setData(Uri.parse("https://www.daily-courier.example/detail/luister-later"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
            },
            showTopLevelBackButton = false,
            // Bookmarks (listen later) as for the podcast UI: on when the remote config enables them.
            featureProvider = {
                setOfNotNull(MCDPGDestinationPodcastUiFeature.Bookmark.takeIf { FeatureFlags.hasValue("FEATURE_LISTEN_LATER", "enabled") })
            },
        ),
        AmaliaDestinationCommonUiModule(),
        AmaliaDestinationVideoDataModule {
            // Logged in means the provider yields a user id. This is evaluated on each call, so it
            // follows later logins and logouts.
            isUserLoggedIn = { userIdProvider() != null }
        },
        AmaliaDestinationVideoUiModule(
            icons = MCDPGVideoDestinationIcons(toolbar = R.drawable.amalia_icon_arrow_back),
            mountpoint = MCDPGVideoDestinationType.VIDEOS,
            adPropertiesProvider = { MCDPGAdTrackingProperties(null, null, null, null) },
            featureProvider = { setOf(MCDPGVideoDestinationFeature.LIVE_SPORT, MCDPGVideoDestinationFeature.FAVOURITES, MCDPGVideoDestinationFeature.PUSH_NOTIFICATIONS) },
        ) { settings ->
            if (isVideoFeedbackEnabled) {
                // Assigned only when video feedback is enabled; the launcher opens the feedback
                // activity from the SDK's activity context.
                settings.feedbackLauncher = MCDPGVideoDestinationFeedbackLauncher { activityContext ->
                    activityContext.startActivity(Intent(activityContext, VideoDestinationFeedbackActivity::class.java))
                }
            }
        },
    )
}
