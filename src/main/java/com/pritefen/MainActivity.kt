/*
 * Hosts the navigation graph under a bottom tab bar and lays paywalls over it in one FrameLayout.
 * Every tab change, whether from a tap or from selectTab for a link, goes through the
 * item-selected listener. That listener sets currentTab and navigates, and the selectingTabForLink
 * flag tells it whether a link is driving the change. The paywall layer has two sources: the auth
 * provider's state, collected while the activity is started, and loadContent for a section wall.
 * The destination listener removes a section wall once the reader moves on. The view getters work
 * only after onCreate has set the content view.
 */
package com.pritefen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.navOptions
import androidx.navigation.fragment.NavHostFragment
import app.temptation.ContentTypeZoneIdMapper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pellatix.temptationsdk.data.model.ContentType
import com.pritefen.dynamicconfig.DynamicConfigUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import temptation.TemptationPaywallRepository
import weather.WeatherViewModel

/**
 * The main screen: a navigation host under three tabs (news, region, podcasts). Links reach it
 * through [DeepLinkActivity]: the one it was started with, and later ones through onNewIntent.
 */
@AndroidEntryPoint(DeepLinkActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Looked up afresh on each access, so it works only once setContentView has placed the host
     * fragment.
     */
    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.main_nav_host_start) as NavHostFragment).navController

    /**
     * Written only by the tab listener, so it always names the last selected tab.
     */
    var currentTab: SelectMenuItem = SelectMenuItem.NEWS
        private set

    private val tabs: BottomNavigationView get() = findViewById(R.id.main_tabs_start)

    private val paywallLayer: FrameLayout get() = findViewById(R.id.main_paywall_start)

    /** The screen whose section wall ([loadContent]) the paywall layer shows; leaving it takes the wall away. */
    private var sectionWallDestination: Int? = null

    /** True while a link picks the tab: the link then opens its own screen. */
    private var selectingTabForLink = false

    /**
     * The listeners are attached before the paywall collection and the intent handling, so a link
     * that selects a tab at start-up already reaches them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_start)
        tabs.setOnItemSelectedListener { item ->
            currentTab = when (item.itemId) {
                R.id.tab_region_start -> SelectMenuItem.REGION
                // Only the podcasts tab navigates here. When a link picks it, this step is skipped
                // so the link can open its own screen.
                R.id.tab_podcasts_start -> SelectMenuItem.PODCASTS.also {
                    if (!selectingTabForLink) navController.navigate(R.id.editorialPodcastFragment)
                }
                else -> SelectMenuItem.NEWS
            }
            // For news and region this navigates to the section, titled with the tab's label; for
            // podcasts it does nothing.
            showTabSection(currentTab, item.title)
            true
        }
        // Tapping the open tab again navigates to its section anew, which takes the reader back to
        // it from deeper screens.
        tabs.setOnItemReselectedListener { item -> showTabSection(currentTab, item.title) }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (sectionWallDestination != null && destination.id != sectionWallDestination) {
                sectionWallDestination = null
                paywallLayer.removeAllViews()
                paywallLayer.visibility = View.GONE
            }
        }
        // The collection starts before the intent is handled, but it emits only once the activity
        // reaches STARTED.
        showPublishedPaywalls()
        handleIncomingIntent()
    }

    /** Lays the paywall that the players' auth provider publishes (e.g. after play was refused) over the screen. */
    private fun showPublishedPaywalls() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                (application as MainApplication).cacAuthProvider.getState().collect { state ->
                    val wall = state.temptationView?.view ?: return@collect
                    (wall.parent as? ViewGroup)?.removeView(wall)
                    // The wall has just been detached from any earlier parent, because addView
                    // refuses a view that already has one. The layer then holds this wall alone,
                    // replacing a section wall if one was there.
                    paywallLayer.removeAllViews()
                    paywallLayer.addView(wall)
                    paywallLayer.visibility = View.VISIBLE
                }
            }
        }
    }

    /** Back first closes a published paywall and resets the provider's state, so the same wall isn't shown again. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val provider = (application as MainApplication).cacAuthProvider
        if (provider.getState().value.temptationView == null) return super.onBackPressed()
        paywallLayer.removeAllViews()
        paywallLayer.visibility = View.GONE
        provider.resetState()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes the later reading of the intent see this link rather than the one the
        // activity was started with.
        setIntent(intent)
        handleIncomingIntent()
    }

    /**
     * Shows the tab a link asks for. NO_CHANGES_NEEDED keeps the current tab; STAY_ON_REGIO_OR_NEWS
     * keeps the region tab when it is open and otherwise goes to news.
     */
    override fun selectTab(tab: SelectMenuItem, params: HashMap<String, String?>) {
        val target = when (tab) {
            SelectMenuItem.NO_CHANGES_NEEDED -> return
            // For example, a STAY_ON_REGIO_OR_NEWS link changes nothing while on region, but moves
            // from podcasts to news.
            SelectMenuItem.STAY_ON_REGIO_OR_NEWS -> if (currentTab == SelectMenuItem.REGION) return else SelectMenuItem.NEWS
            else -> tab
        }
        // The flag is raised only around the assignment below, because setting selectedItemId
        // calls the item listener before it returns. If the target tab is already selected, the
        // reselect listener runs instead and navigates to the section.
        selectingTabForLink = true
        tabs.selectedItemId = when (target) {
            SelectMenuItem.REGION -> R.id.tab_region_start
            SelectMenuItem.PODCASTS -> R.id.tab_podcasts_start
            else -> R.id.tab_news_start
        }
        selectingTabForLink = false
    }

    /**
     * The news and region tabs show their sections: the news section ("nieuws") and the section of
     * the region (the config's DEFAULT_REGION_KEY, as the section view model's region promotion
     * reads it), over the graph's start screen.
     */
    private fun showTabSection(tab: SelectMenuItem, title: CharSequence?) {
        // Only news and region have a section; other tabs return without navigating.
        val key = when (tab) {
            SelectMenuItem.NEWS -> "nieuws"
            SelectMenuItem.REGION -> DynamicConfigUtils[arrayOf("DEFAULT_REGION_KEY"), "nijmegen"]
            else -> return
        }
        // Popping up to the start destination, which is kept, clears the screens above it.
        // Switching news, region, news therefore leaves a single section screen over the start.
        navController.navigate(R.id.action_sectionFragment, bundleOf("key" to key, "title" to title?.toString()),
            navOptions { popUpTo(navController.graph.findStartDestination().id) })
    }

    /** The weather section's forecast, shared by the activity's screens. */
    fun provideWeatherViewModel(): WeatherViewModel = ViewModelProvider(this)[WeatherViewModel::class.java]

    /**
     * Asks the paywall for a section (e.g. the football centre) and lays the first wall to be
     * shown over the screen; without such a wall the layer is hidden. The wall stays with the screen
     * that asked: one resolved after the reader left is not shown.
     */
    fun loadContent(contentType: ContentType, key: String) {
        // The destination is captured before the wait, so a late result can be checked against it.
        val destination = navController.currentDestination?.id
        lifecycleScope.launch {
            val walls = TemptationPaywallRepository(this@MainActivity)
                .resolveWalls(key, ContentTypeZoneIdMapper().getZoneId(contentType), contentType)
            // For example, if the walls were asked for on the football screen but the reader has
            // since opened an article, they are dropped and the layer is left as it was.
            if (navController.currentDestination?.id != destination) return@launch
            sectionWallDestination = destination
            val layer = findViewById<FrameLayout>(R.id.main_paywall_start)
            layer.removeAllViews()
            // The first wall that is allowed and has a view wins. Given a wall that is not allowed
            // but has a view, an allowed one without a view, and an allowed one with a view, the
            // third is shown.
            val wallView = walls.firstOrNull { it.allowed && it.view != null }?.view
            if (wallView != null) layer.addView(wallView)
            // A resolved section has already cleared the layer, including a published paywall.
            // With no wall, the layer is hidden.
            layer.visibility = if (wallView != null) View.VISIBLE else View.GONE
        }
    }

    /**
     * startIntent's flags bring an existing MainActivity to the top, clear the activities above it
     * and deliver the intent to onNewIntent instead of creating a second instance.
     */
    companion object {
        /** Opens (or returns to) the main screen, e.g. from the audio player. */
        fun startIntent(context: Context): Intent =
            Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
