/*
 * Shows the profile menu as a Compose screen and turns its callbacks into navigation, login,
 * logout, consent and analytics actions. The composable gets the menu view model and three
 * callbacks. Each item click goes through handleMenuItem, which logs a click event and then
 * branches on the destination. Items that need a signed-in user either start the login flow or
 * wait on login and open the web view only when a token comes back. Coroutines run in the
 * fragment's lifecycleScope, so pending work is cancelled when the fragment is destroyed.
 */
package com.pritefen.profilemenu

import com.pritefen.R
import profile.ProfileMenuDestination
import profile.ProfileMenuFragmentDirections
import profile.ProfileMenuViewModel
import auth.AuthService
import auth.LogoutUseCase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import environment.AppEnvironment
import com.drasalor.auth.authentication.LoginDrivers
import com.dallania.module.network.model.ProfileMenuItem
import com.dallania.module.network.model.TrackingInfo
import account.AccountViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.privacy.ConsentManager
import analytics.AnalyticsTracker

/**
 * Fragment showing the profile menu.
 * Implemented in compose
 */

@AndroidEntryPoint(ProfileMenuBaseFragment::class)
public class ProfileMenuFragment : Hilt_ProfileMenuFragment() {

    @Inject
    public lateinit var logoutUseCase: LogoutUseCase
    /**
     * The owner lambda scopes this view model to the host activity, so its state outlives this
     * fragment being popped and recreated.
     */
    private val menuViewModel: ProfileMenuViewModel by viewModels<ProfileMenuViewModel>(
        { requireActivity() }
    )

    @Inject
    public lateinit var authenticationService: AuthService

    private val loginDrivers = LoginDrivers(appId = "DS", useCase = "menu", campaign = "menu")

    private val accountViewModel by activityViewModels<AccountViewModel>()

    /**
     * The home button pops the back stack, then still falls through to super, whose result is
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            findNavController().popBackStack()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun handleMenuItem(
        menuDestination: ProfileMenuDestination,
        profileMenuItem: ProfileMenuItem
    ) {
        // Tracking runs before the branch, so every click is logged, including destinations that
        // end in the empty else branch.
        trackMenuItemClick(profileMenuItem.trackingInfo)
        when (menuDestination) {
            ProfileMenuDestination.TERMS_AND_CONDITIONS -> findNavController()
                .navigate(ProfileMenuFragmentDirections.actionToTermsOfUseFragment())
            ProfileMenuDestination.DARK_MODE -> findNavController()
                .navigate(ProfileMenuFragmentDirections.actionToDarkModeScreen())
            ProfileMenuDestination.APP_INFO -> findNavController()
                .navigate(ProfileMenuFragmentDirections.actionToAppInfoScreen())
            // When signed out, this only starts the login flow and does not open the account page
            // afterwards, unlike URL items. The activity check keeps requireActivity from throwing
            // when the fragment is detached.
            ProfileMenuDestination.MY_ACCOUNT -> {
                if (authenticationService.isLoggedIn()) {
                    openWebView(profileMenuItem)
                } else if (activity != null) {
                    AuthService.startLogin(
                        context = requireActivity(),
                        sessionLogin = false,
                        forceLogin = true,
                        loginDrivers = loginDrivers
                    )
                }
            }
            ProfileMenuDestination.FEEDBACK -> findNavController().navigate(R.id.action_to_feedback)
            ProfileMenuDestination.NOTIFICATIONS -> findNavController().navigate(
                R.id.con_notifications,
                bundleOf("forceReload" to true)
            )
            ProfileMenuDestination.MY_LIST -> findNavController()
                .navigate(ProfileMenuFragmentDirections.actionToReadLaterScreen())
            ProfileMenuDestination.COLOPHON -> findNavController()
                .navigate(R.id.action_to_colophon)
            // The customer id is read from the auth service when the coroutine starts.
            ProfileMenuDestination.PRIVACY -> lifecycleScope.launch {
                ConsentManager.resurfaceConsent(
                    activity = requireActivity(),
                    customerId = authenticationService.getCustomerId()
                )
            }
            ProfileMenuDestination.URL -> {
                openUrlItem(profileMenuItem)
            }
            else -> {}
        }
    }

    private fun openUrlItem(item: ProfileMenuItem) {
        // Login runs only for an item flagged as needing it while the user is signed out. For
        // example, with isLoginRequired true and no session, the code waits on login(), and a null
        // token skips the web view.
        if (item.isLoginRequired && !authenticationService.isLoggedIn()) {
            lifecycleScope.launch {
                val loggedInToken = login()
                loggedInToken?.let { openWebView(item) }
            }
        } else {
            openWebView(item)
        }
    }

    /**
     * The account view model is reset through the callback passed to the logout use case, and the
     * back stack is popped only after logout returns.
     */
    private fun launchLogout() = lifecycleScope.launch {
        logoutUseCase.logout(requireActivity()) {
            accountViewModel.reset()
        }
        findNavController().popBackStack()
    }

    private suspend fun login() = AuthService.login(requireActivity(), loginDrivers)

    /**
     * popBackStack returns false when there is nothing left to pop, for example when this menu is
     * the start destination, and then the whole activity finishes.
     */
    private fun navigateBackOrFinish() {
        if (findNavController().popBackStack().not()) {
            requireActivity().finish()
        }
    }

    private fun openWebView(item: ProfileMenuItem) {
        findNavController()
            .navigate(
                R.id.con_webview,
                bundleOf(
                    "WEBVIEW_URL" to item.url,
                    "WEBVIEW_TITLE" to item.title
                )
            )
    }

    private fun trackMenuItemClick(trackingInfo: TrackingInfo) {
        AnalyticsTracker.trackEvent(
            "menu_click",
            hashMapOf(
                "type" to trackingInfo.type,
                "text" to trackingInfo.text
            )
        )
    }

    private fun trackScreenInfo() {
        AnalyticsTracker.trackScreen(
            hashMapOf(
                "page_category" to "settings",
                "page_screen_name" to "settings Instellingen",
                "page_navpath" to "|instellingen|",
                "page_type" to "settings"
            ),
            context = requireContext()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This runs on every view creation, so returning to the menu from the back stack logs the
        // screen again.
        trackScreenInfo()
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            val env = AppEnvironment.of(context)
            setContent {
                profileMenuContent(
                    env,
                    menuViewModel,
                    onItemClick = ::handleMenuItem,
                    onLogout = { launchLogout() },
                    onBack = ::navigateBackOrFinish
                )
            }
        }
    }
}
