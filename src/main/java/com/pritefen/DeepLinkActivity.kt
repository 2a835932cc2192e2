/*
 * Routes deep links for the main screen. Links arrive from the receiver callback, the launch
 * intent, or a finished login, and each is posted to viewModel as a DeepLinkEvent. The resolved
 * DeepLinkResult comes back through the linkResults observer registered in onCreate.
 * dispatchLinkResult first selects the tab for the result's destination, then handleDeepLink maps
 * the action string to in-app navigation, an external activity, or a login round trip. Most
 * handlers cast this to MainActivity to reach its navController, so any other subclass would fail
 * with ClassCastException on those actions.
 */
package com.pritefen

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.navOptions
import auth.AuthService
import browser.LinkOpener
import com.drasalor.auth.authentication.LoginDrivers
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pritefen.extension.WidgetExt
import com.pritefen.extension.navigateWithArgs
import com.pritefen.extension.navigateWithDeepLink
import com.pritefen.bralavio.BralaVioActivity
import app.deeplink.DeepLinkEvent
import app.deeplink.DeepLinkResult
import featureflags.FeatureFlags
import funworld.GamesNavigator
import games.GamesRoute
import games.GamesRouteParser
import nl.garnolin.mcdpg.amalia.audio.playback.intent.MCDPGAudioIntentFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.MCDPGAudioPlayerPlaybackMode
import nl.garnolin.mcdpg.amalia.video.recommendations.MCDPGVideoRecommendationsLauncher
import routing.DeepLinkReceiver
import routing.isAppHost
import routing.isLocalDestination
import temptation.TemptationConfig
import java.util.HashMap

abstract class DeepLinkActivity : BaseActivity(), DeepLinkReceiver {

    /**
     * Must be assigned before a podcast-player action is dispatched, because playPodcast reads it
     * and an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var audioLauncher: MCDPGAudioIntentFactory

    /**
     * Created while the activity is being constructed, before onCreate runs. Here it supplies only
     * currentRoute() for video recommendations and the games login callback.
     */
    val linkRouter = AuthService(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is bound to this activity's lifecycle, so results are delivered only while
        // it is at least started. Each result runs tab selection and then the action handler.
        viewModel.linkResults.observe(this) { dispatchLinkResult(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy also runs on configuration changes, so this call happens on every rotation as
        // well as on final teardown.
        viewModel.release()
    }

    override fun onDeepLinkReceived(uri: Uri?, source: String?) {
        // referrer is the Activity referrer as read at posting time, and it is sent along with the
        // link and its source.
        viewModel.post(DeepLinkEvent(uri, referrer, source))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed login, another request code, or a missing result intent posts
        // nothing, so the pending link is dropped.
        if (requestCode == RC_DEEPLINK_LOGIN && resultCode == Activity.RESULT_OK && data != null) {
            // The link is taken from the returned intent's data. If the login screen returns no
            // data URI, nothing is posted. No source is passed here, unlike onDeepLinkReceived.
            data.data?.let { viewModel.post(DeepLinkEvent(it, referrer)) }
        }
    }

    fun handleIncomingIntent() {
        val activity = this as MainActivity
        // Only links on the app host that the NavController cannot resolve by itself go to the
        // view model. Clearing the intent data afterwards stops the same link from being posted
        // again if this method runs again on the same intent.
        if (isAppHost(activity.intent.data?.host) && !activity.navController.handleDeepLink(activity.intent)) {
            viewModel.post(DeepLinkEvent(activity.intent.data, activity.referrer))
            activity.intent.data = null
        }
    }

    // Navigates to a top-level destination, clearing the back stack up to the graph's start.
    private fun navigateTo(destination: Int, bundle: Bundle) {
        (this as MainActivity).navController.navigate(destination, bundle, navOptions {
            // Pops everything up to and including the graph's start destination, so the new screen
            // becomes the root of the back stack. launchSingleTop avoids a duplicate on top, and
            // restoreState false discards saved state from an earlier visit.
            popUpTo((this@DeepLinkActivity as MainActivity).navController.graph.findStartDestination().id) { inclusive = true }
            launchSingleTop = true
            restoreState = false
        })
    }

    private fun openPrivacy() {
        (this as MainActivity).navController.navigate(R.id.privacyFragment)
    }

    private fun openChangeRegion() {
        (this as MainActivity).navController.navigate(R.id.webViewRegionSettings)
    }

    private fun openTvGuide(url: String?) {
        // A null URL opens nothing.
        url?.let {
            navigateWithArgs((this as MainActivity).navController, R.id.webViewTVGuideFragment, bundleOf(
                "WEBVIEW_URL" to it,
                "WEBVIEW_TITLE" to getString(R.string.webview_minefieldtitle_tvguide)
            ))
        }
    }

    private fun openEoyTool() {
        // Unlike the other web view routes, this passes only a title and no URL.
        navigateWithArgs((this as MainActivity).navController, R.id.webViewFragment, bundleOf("WEBVIEW_TITLE" to getString(R.string.webview_minefieldtitle_bingo)))
    }

    private fun openFootballCenter(url: String?) {
        url?.let {
            navigateWithArgs((this as MainActivity).navController, R.id.footballCenterFragment, bundleOf(
                "WEBVIEW_URL" to it,
                "WEBVIEW_TITLE" to getString(R.string.webview_minefieldtitle_footballcenter),
                "WEBVIEW_KEY" to getString(R.string.webview_sportcenter_key)
            ))
        }
    }

    private fun openDigitalPaper(url: String?) {
        // A null URL opens nothing. Unlike the routes above, this calls navigate directly rather
        // than navigateWithArgs.
        url?.let {
            (this as MainActivity).navController.navigate(R.id.newspaperFragment, bundleOf(
                "WEBVIEW_URL" to it,
                "WEBVIEW_TITLE" to getString(R.string.webview_minefieldtitle_newspaper)
            ))
        }
    }

    private fun openObituaries(url: String?) {
        // The URL is passed even when null, with no null guard.
        navigateWithArgs((this as MainActivity).navController, R.id.obituariesFragment, bundleOf(
            "WEBVIEW_URL" to url,
            "WEBVIEW_TITLE" to getString(R.string.main_obituary)
        ))
    }

    private fun openVacancies(url: String?, title: String?) {
        navigateWithArgs((this as MainActivity).navController, R.id.vacanciesFragment, bundleOf(
            "WEBVIEW_URL" to url,
            "WEBVIEW_TITLE" to title
        ))
    }

    private fun openPushSettings(deeplink: String?) {
        navigateWithDeepLink((this as MainActivity).navController, R.id.pushSettingsFragment, bundleOf(
            "deeplink" to deeplink
        ))
    }

    private fun openBralaVio() {
        BralaVioActivity.start(applicationContext)
    }

    private fun sendMailto(uri: Uri?) {
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            // The flag starts the mail app in its own task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = uri
        }
        try {
            startActivity(emailIntent)
        } catch (e: ActivityNotFoundException) {
            // When no app handles ACTION_SENDTO, the exception is printed and the link is
            // otherwise ignored.
            e.printStackTrace()
        }
    }

    private fun openOutsideApp(uri: Uri?) {
        uri?.let {
            val intent = Intent(Intent.ACTION_VIEW, it).apply {
                // Needed because the intent is started from the application context, which is not
                // an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            applicationContext.startActivity(intent)
        }
    }

    private fun openInAppBrowser(url: String?) {
        url?.let {
            // Clearing the intent data stops handleIncomingIntent from re-posting this link.
            // consume() is then called on the view model once the browser is opened.
            intent.data = null
            LinkOpener.open(it, "", applicationContext)
            viewModel.consume()
        }
    }

    private fun openLiveBlog(url: String?) {
        url?.let {
            LinkOpener.open(it, null, applicationContext)
        }
    }

    private fun openDossier(dossierId: String?) {
        (this as MainActivity).navController.navigate(R.id.dossierFragment, bundleOf(
            "articleId" to dossierId
        ))
    }

    private fun openEvraLio() {
        (this as MainActivity).navController.navigate(R.id.podcastTabHomeFragment, bundleOf(
            "podcasts_tab_active" to true
        ))
    }

    private fun openReadLater() {
        (this as MainActivity).navController.navigate(R.id.podcastTabHomeFragment)
    }

    private fun openVideoWorld(params: HashMap<String, String?>) {
        // The bare cast fails fast with ClassCastException when this is not a MainActivity.
        this as MainActivity
        navigateTo(
            R.id.editorialVideoFragment,
            bundleOf(
                "deeplink_videos" to params["deeplink_videos"]
            )
        )
    }

    private fun openVideoRecommendations(videoId: String) {
        // The current route is read at launch time and passed to the launcher along with the
        // region and the feature flag.
        val currentScreenName = linkRouter.currentRoute()
        val usePlayOnNext = FeatureFlags.isEnabled("FEATURE_VIDEO_OVERLAY_AUTOPLAYNEXT")
        MCDPGVideoRecommendationsLauncher.launch(
            this,
            videoId,
            TemptationConfig.region(),
            currentScreenName,
            usePlayOnNext
        )
    }

    private fun openPodcastDestination(params: HashMap<String, String?>) {
        (this as MainActivity).navController.navigate(
            R.id.editorialPodcastFragment,
            bundleOf(
                "deeplink_podcasts" to params["deeplink_podcasts"]
            )
        )
    }

    private fun openSection(section: String?, title: String?) {
        navigateWithArgs((this as MainActivity).navController, R.id.action_sectionFragment, bundleOf(
            "key" to section,
            "title" to (title ?: "")
        ))
    }

    protected fun openArticle(articleId: String, payload: HashMap<String, String?>, destinationIndex: SelectMenuItem) {
        val activity = this as MainActivity
        // Switch to the news tab unless the destination is local, an article is already shown,
        // or no change is needed while the region tab is open.
        if (!isLocalDestination(destinationIndex)) {
            // A null current destination counts as not being on the article screen.
            val isArticleScreen = activity.navController.currentDestination?.id == R.id.ArticleContainerFragment
            if (!isArticleScreen &&
                !(destinationIndex == SelectMenuItem.NO_CHANGES_NEEDED && activity.currentTab == SelectMenuItem.REGION)
            ) {
                activity.selectTab(SelectMenuItem.NEWS, payload)
            }
        }
        // Only the exact string "true" yields true. A missing key or "TRUE" gives false.
        val fromWidgetOpenValue = payload["fromWidgetOpen"] == "true"

        // Navigation errors, such as an IllegalArgumentException for a destination unknown to the
        // current graph, are printed and reported to Crashlytics instead of crashing.
        try {
            (this as MainActivity).navController.navigate(
                R.id.articleDetailFragment,
                bundleOf(
                    "articleIds" to arrayOf(articleId),
                    "selectedArticleId" to articleId,
                    "fromWidgetOpen" to fromWidgetOpenValue
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun dispatchLinkResult(deepLink: DeepLinkResult?) {
        if (deepLink != null) {
            // The tab switch runs before the action handler, so any navigation happens inside the
            // selected tab. openArticle may switch tabs again to NEWS.
            selectTab(deepLink.destination, deepLink.params)
            handleDeepLink(deepLink)
        }
    }

    // The weather section gets a localized section title.
    private fun withSectionTitle(deepLink: DeepLinkResult): DeepLinkResult {
        // For example, section "weather" gets the key "section_title" added with the localized
        // string, and any other section returns unchanged.
        if (deepLink.section != "weather") return deepLink
        // apply changes the original params map in place, and the copy shares that same map.
        val params = deepLink.params.apply { put("section_title", getString(R.string.main_see_weather)) }
        return deepLink.copy(params = params)
    }

    private fun handleDeepLink(deepLink: DeepLinkResult) {
        // Actions with no matching branch are ignored, because this when has no else branch.
        when (deepLink.action) {
            "HANDLE_HOME" -> goHome()
            "HANDLE_SECTION_DEEPLINK" -> {
                val result = withSectionTitle(deepLink)
                openSection(result.section, result.title)
            }
            "HANDLE_ARTICLE_DETAIL" -> deepLink.articleId?.let {
                openArticle(it, deepLink.params, deepLink.destination)
            }
            "deeplink_dossier" -> openDossier(deepLink.dossierId)
            "HANDLE_PODCAST_DESTINATION_NATIVELY" -> openPodcastDestination(deepLink.params)
            "deeplink_listen_later" -> openEvraLio()
            "deeplink_read_later" -> openReadLater()
            "HANDLE_PRIVACY_NATIVELY" -> openPrivacy()
            "HANDLE_CHANGE_REGION_NATIVELY" -> openChangeRegion()
            "HANDLE_TVGUIDE_NATIVELY" -> openTvGuide(deepLink.url)
            "HANDLE_EOY_TOOL" -> openEoyTool()
            "HANDLE_FOOTBALL_CENTER_NATIVELY" -> openFootballCenter(deepLink.url)
            "HANDLE_DIGITAL_PAPER" -> openDigitalPaper(deepLink.url)
            "HANDLE_OBITUARIES_NATIVELY" -> openObituaries(deepLink.url)
            "HANDLE_VACANCIES_NATIVELY" -> openVacancies(deepLink.url, deepLink.title)
            "ADD_NET_BINNEN_WIDGET" -> WidgetExt.requestWidgetPin(applicationContext)
            "HANDLE_PUSH_SETTING_NATIVELY" -> openPushSettings(deepLink.url)
            "HANDLE_REPORT_NEWS_NATIVELY" -> openBralaVio()
            "HANDLE_MAILTO_NATIVELY" -> sendMailto(deepLink.uri)
            "outside_app" -> openOutsideApp(deepLink.uri)
            "inapp_browser", "HANDLE_EXTERNAL_DOMAIN", "HANDLE_CAMPAIGN_NATIVELY" -> openInAppBrowser(deepLink.url)
            "HANDLE_VIDEO_WORLD_NATIVELY" -> {
                val videoId = deepLink.videoId
                // A video ID opens the recommendations player; without one, the video overview
                // opens using the params map.
                if (videoId != null) openVideoRecommendations(videoId) else openVideoWorld(deepLink.params)
            }
            "HANDLE_FUN_WORLD_NATIVELY" -> openGamesDeepLink(deepLink.params)
            "HANDLE_PODCAST_PLAYER_NATIVELY" -> deepLink.podcastId?.let { playPodcast(it) }
            "HANDLE_LIVE_BLOG_NATIVELY" -> openLiveBlog(deepLink.url)
            "HANDLE_LOGIN" -> startLoginForDeepLink(deepLink.uri)
        }
    }

    // Opens login; after a successful login the link is posted again from onActivityResult.
    private fun startLoginForDeepLink(uri: Uri) {
        val intent = AuthService.createLoginIntent(
            activity = this,
            showIntro = true,
            loginDrivers = LoginDrivers("DS", "deeplink", uri.toString())
        )
        // The URI goes both in the login drivers as a string and as the intent data.
        intent.data = uri
        // The request code is what lets onActivityResult recognize this login and re-post the
        // link.
        startActivityForResult(intent, RC_DEEPLINK_LOGIN)
    }

    private fun goHome() {
        // Finishes this activity and every activity below it in the task that shares its affinity,
        // so the consent screen starts with no back stack. addFlags(0) adds no flags.
        finishAffinity()
        val intent = Intent(this, ConsentPrivacyActivity::class.java).addFlags(0)
        startActivity(intent)
    }

    private fun playPodcast(podcastId: String) {
        startActivity(audioLauncher.createPodcastIntent(
            podcastId,
            true,
            MCDPGAudioPlayerPlaybackMode.Unknown
        ))
    }

    private fun openGamesDeepLink(params: HashMap<String, String?>) {
        this as MainActivity
        // A missing "deeplink_games" key or a null parse result both lead to the null branch
        // below.
        val destination = params["deeplink_games"]?.let { GamesRouteParser().parse(it) }
        when (destination) {
            is GamesRoute.Navigate -> navigateTo(R.id.fun_world_nav_graph, bundleOf("route" to destination.route))
            is GamesRoute.RequiresLogin -> GamesNavigator.handleLoginRequired(
                activity = this,
                deeplinkPath = destination,
                currentRoute = { linkRouter.currentRoute() }
            )
            // Opens the games graph root with empty arguments, clearing the back stack like the
            // Navigate branch.
            null -> navigateTo(R.id.fun_world_nav_graph, bundleOf())
        }
    }

    private companion object {
        /**
         * Identifies the login started for a deep link and is matched only in onActivityResult.
         */
        private const val RC_DEEPLINK_LOGIN = 12
    }
}
