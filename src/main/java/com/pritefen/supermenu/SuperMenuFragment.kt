/*
 * Hosts the super menu as a Compose screen inside a fragment. The view model loads data when the
 * view is created and again whenever the menu content asks for a refresh. Navigation goes through
 * a navigator built from the fragment's nav controller and activity. A screen view is reported to
 * analytics each time the fragment starts.
 */
package com.pritefen.supermenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import menu.MenuContent
import menu.MenuNavigator
import menu.SuperMenuViewModel
import ui.SuperMenuScreen
import analytics.AnalyticsTracker

@AndroidEntryPoint(Fragment::class)
class SuperMenuFragment : Hilt_SuperMenuFragment() {

    private val viewModelOf: SuperMenuViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads menu data once per created view, so the load runs again whenever the view is
        // recreated.
        viewModelOf.refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // A new navigator is built on every view creation, so it always holds the current nav
        // controller and activity.
        val navigator = MenuNavigator(
            navController = findNavController(),
            context = activity,

            )
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not merely
            // when the view detaches from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SuperMenuScreen {
                    MenuContent(viewModelOf = viewModelOf, refreshScreen = { refreshData() }, navigator = navigator)
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen reports it again.
        trackScreenInfo()
    }


    private fun refreshData() {
        viewModelOf.refresh()
    }


    private fun trackScreenInfo() {
        val screenInfo = hashMapOf(
            "page_category" to "Supermenu",
            "page_screen_name" to "menu Supermenu",
            "page_navpath" to "|Supermenu|",
            "page_type" to "menu"
        )
        AnalyticsTracker.trackScreen(screenInfo, requireContext())
    }
}
