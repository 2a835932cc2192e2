/*
 * Application class that splits startup by process: the main process initializes consent, ads,
 * user profiles, tracking, the MCDPG setup and the auth SDK, while any other process initializes
 * Firebase and disables WebView. Several lateinit providers must be assigned before onCreate reads
 * them in the main-process branch. A shared coroutine scope on the main dispatcher runs context
 * refreshes and the feedback sync, and it is cancelled on low memory. The resumed activity is
 * tracked, and the instance is published through a companion accessor.
 */
package com.pritefen

import advertising.AdvertisementHandler
import app.feedback.UsabillaFeedback
import app.login.ManagedApplication
import app.privacy.ConsentManager
import app.temptation.PushSubscriptionProvider
import app.temptation.TemptationAuthProvider
import app.theme.games.GameDeeplinkProvider
import app.tracking.FeedbackSync
import app.tracking.TrackingConfig
import app.userprofile.UserProfileInitializer
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import theming.ThemingDarkModeHandler
import featureflags.FeatureFlags
import installer.ContextInstaller
import auth.AuthService
import com.google.firebase.FirebaseApp
import com.pritefen.extension.isMainProcess
import com.pritefen.extension.refreshContextInfo
import com.pritefen.mcdpg.BaseMCDPGSetup
import com.pritefen.mcdpg.MCDPGSetup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MainApplication : ManagedApplication() {
    /**
     * Kept as a Lazy so the AuthService is built on the first read of sdkProvider; onCreate forces
     * that read in the main process.
     */
    private val sdkLazy = lazy { AuthService(applicationContext) }
    /**
     * Set on resume and cleared on pause, so it is null between one activity pausing and the next
     * one resuming.
     */
    var currentActivity: Activity? = null
        private set

    // ─── Providers ──────────────────────────────────────────────────────────

    /** CAC authentication provider, passed to the MCDPG setup. */
    lateinit var cacAuthProvider: TemptationAuthProvider
    /** Push subscription provider, passed to the MCDPG setup. */
    lateinit var pushSubscriptionProvider: PushSubscriptionProvider

    /**
     * Read by setupMcdpg and onLowMemory; accessing it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gameDeeplinkProvider: GameDeeplinkProvider

    /** Feedback service. */
    lateinit var feedbackService: UsabillaFeedback

    /**
     * Used in the main-process branch of onCreate, both directly and from the consent callback, so
     * it must be assigned before onCreate runs.
     */
    lateinit var advertisementHandler: AdvertisementHandler
    lateinit var themingDarkModeHandler: ThemingDarkModeHandler

    // ─── SDK Access ─────────────────────────────────────────────────────────

    /**
     * On demand access to the AuthService SDK.
     */
    val sdkProvider: AuthService by sdkLazy

    // ─── MCDPG setup ──────────────────────────────────────────────

    private fun setupMcdpg() {
        val mcdpgSetup: BaseMCDPGSetup = MCDPGSetup()
        // Each flag is read once here during setup; later flag changes are not passed on to the
        // MCDPG setup.
        val feedbackFeatureEnabled = FeatureFlags.isEnabled("FEATURE_GAMES_FEEDBACK", "disabled")
        val pushFeatureEnabled = FeatureFlags.isEnabled("FEATURE_GAMES_PUSH", "disabled")
        val videoFeedbackEnabled = FeatureFlags.isEnabled("FEATURE_VIDEO_FEEDBACK", "disabled")

        // Login state and customer id are passed as lambdas, so they are evaluated whenever MCDPG
        // calls them and go through the lazily created AuthService.
        mcdpgSetup.setup(
            context = applicationContext,
            brand = "gelderlander",
            cacAuthProvider = cacAuthProvider,
            isLoggedInProvider = { sdkProvider.isLoggedIn() },
            userIdProvider = { sdkProvider.getCustomerId() },
            gameDeeplinkProvider = gameDeeplinkProvider,
            pushSubscriptionProvider = pushSubscriptionProvider,
            isGamesDestinationFeedbackEnabled = feedbackFeatureEnabled,
            isGamesPushSubscriptionEnabled = pushFeatureEnabled,
            isVideoFeedbackEnabled = videoFeedbackEnabled
        )
    }
    // ─── Coroutines ─────────────────────────────────────────────────────────────────────────

    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // ─── Activity tracking ───────────────────────────────────────────────────────

    private fun registerActivityTracking() {
        // Only resume and pause are handled; the other callbacks are empty.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }
            override fun onActivityPaused(activity: Activity) {
                currentActivity = null
            }
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    // ─── Lifecycle callbacks ───────────────────────────────────────────────────────────

    private fun onStartupComplete() {}

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs right after the base context is attached, before onCreate.
        ContextInstaller.install(base)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Refreshes context info asynchronously on each configuration change; once onLowMemory has
        // cancelled the scope, this launch no longer runs its body.
        applicationScope.launch {
            refreshContextInfo(applicationContext)
        }
    }

    override fun onCreate() {
        // Created before the process check because both branches end with feedbackSync.start().
        val feedbackSync = FeedbackSync(applicationContext)
        applicationScope.launch {
            refreshContextInfo(applicationContext)
        }
        // Only the main process gets the full initialization; super.onCreate is called inside each
        // branch, at different points.
        if (isMainProcess(this)) {
            super.onCreate()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try {
                    // On Android P and later, each process using WebView needs its own data
                    // directory suffix, set before any WebView is created; otherwise an
                    // IllegalStateException is thrown, which is caught and printed here.
                    WebView.setDataDirectorySuffix("mainProcess")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Must be set before getInstance is first called, since the companion's lazy
            // dereferences it with !!.
            instance = this
            registerActivityLifecycleCallbacks(themingDarkModeHandler)
            ConsentManager.initialize(applicationContext) {
                advertisementHandler.initialize()
            }
            // Initialization runs right away here and also from ConsentManager's callback whenever
            // that callback fires.
            advertisementHandler.initialize()
            UserProfileInitializer.initialize(applicationContext)
            TrackingConfig.initialize(applicationContext)
            setupMcdpg()
            registerActivityTracking()
            // Reading the property forces the lazy AuthService to be created during startup.
            sdkProvider

            startFeedbackSync(feedbackSync)
        } else {
            // In any non-main process, Firebase is initialized explicitly here, before
            // super.onCreate.
            FirebaseApp.initializeApp(applicationContext)
            super.onCreate()
            instance = this
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WebView.setDataDirectorySuffix("lightProcess")
                // After this call, any WebView use in this process throws.
                WebView.disableWebView()
            }
        }
        // Runs in both processes.
        feedbackSync.start()

        onStartupComplete()
    }

    override fun onLowMemory() {
        super.onLowMemory()

        // A cancelled scope cannot start new coroutines, so later launches from
        // onConfigurationChanged or startFeedbackSync do not run their bodies.
        applicationScope.cancel()

        gameDeeplinkProvider.clearCache()
    }

    private fun startFeedbackSync(feedbackSync: FeedbackSync) {
        applicationScope.launch {
            // Configure the feedback service before syncing.
            feedbackService.configure()
            feedbackSync.sync(
                feedbackService = feedbackService,
                appContext = applicationContext,
            )
        }
    }

    /**
     * Hands the fragment manager to the feedback service.
     */
    fun showFeedback(fragmentManager: FragmentManager) {
        feedbackService.attachFragmentManager(fragmentManager)
    }

    companion object {
        /**
         * Caches the instance on the first getInstance call; if instance is still null, the !!
         * throws and, with the default lazy, the next call tries again.
         */
        private val instanceLazy = lazy { instance!! }
        private var instance: MainApplication? = null

        /**
         * Only valid after onCreate has set instance, which happens in both process branches.
         */
        fun getInstance(): MainApplication = instanceLazy.value
    }
}
