/*
 * Shows a Compose settings screen with a dark-mode selector and menu entries inside the activity's
 * shared toolbar. Menu clicks go through handleClick, which logs an analytics event and then
 * navigates, opens a link, asks to pin a widget or shows the consent prompt again. Dark-mode
 * choices go through dispatchDarkMode. When the login wall applies and the user is logged out, it
 * opens a login dialog instead of applying the mode. That dialog reports back through
 * savedStateHandle keys observed from onViewCreated, which either apply the chosen mode or restore
 * the toolbar's close icon.
 */
package com.pritefen.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.pritefen.R
import com.pritefen.extension.WidgetExt
import com.pritefen.extension.isEnabledValue
import com.pritefen.push.PushViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import analytics.AnalyticsTracker
import browser.LinkOpener
import darkmode.DarkModeManager
import darkmode.DarkModeOption
import auth.AuthService
import app.privacy.ConsentManager
import theme.SettingsTheme

@AndroidEntryPoint(Fragment::class)
class SettingsFragment : Hilt_SettingsFragment() {

    /**
     * The activity's main toolbar is cached here in onViewCreated, so the delayed dismiss callback
     * can reset its icon; it stays null if that view is absent.
     */
    private var toolbar: SettingsToolbar? = null
    /**
     * Scoped to the activity, so this PushViewModel instance is shared with other fragments of the
     * same activity.
     */
    private val viewModel: PushViewModel by activityViewModels()

    /**
     * Each click is tracked first, whether or not the action below does anything; actions not
     * listed fall through to Unit.
     */
    private fun handleClick(navigationAction: SettingsNavigationAction, name: String) {
        trackMenuClick(name)
        when (navigationAction) {
            // Run in the fragment's lifecycleScope because resurfaceConsent is called from a
            // coroutine; the work is cancelled if the fragment is destroyed.
            SettingsNavigationAction.PRIVACY -> lifecycleScope.launch {
                ConsentManager.resurfaceConsent(requireActivity())
            }
            // Opens the link only when the constant is non-blank and the fragment is still
            // attached to an activity.
            SettingsNavigationAction.REMOVE_ACCOUNT -> PRIVACY_DELETE_ACCOUNT_URL.takeIf { it.isNotBlank() }?.let { url ->
                activity?.let { LinkOpener.open(url, null, it) }
            }
            SettingsNavigationAction.TERMS_OF_USE -> findNavController().navigate(R.id.termsOfUseFragment)
            SettingsNavigationAction.APP_INFO -> findNavController().navigate(R.id.appInfoFragment, null)
            SettingsNavigationAction.CONTACT_INFO -> findNavController().navigate(R.id.contactInfoFragment, null)
            SettingsNavigationAction.WIDGET -> context?.let { WidgetExt.requestWidgetPin(it) }
            SettingsNavigationAction.NOTIFICATIONS_OVERVIEW -> findNavController().navigate(R.id.pushNotificationsSettingsFragment, null)
            else -> Unit
        }
    }

    /**
     * Returns true only when the mode was applied, so the caller updates the selected radio state
     * only then.
     */
    private fun dispatchDarkMode(selectedMode: DarkModeOption, context: Context): Boolean {
        val isLoginWallEnabled = "disabled".isEnabledValue()

        // If the wall applies and the user is logged out, the dialog gets the mode's preference
        // key and returns false, so the old selection stays shown.
        if (isLoginWallEnabled && !AuthService(requireContext()).isLoggedIn()) {
            val darkModeDialogDirections = SettingsFragmentDirections.actionToDarkModeLoginDialog(
                R.string.dark_mode_login_wall_subtitle,
                R.drawable.settings_dark_mode_selected_0,
                R.string.dark_mode_login_wall_background_image_content_description,
                selectedMode.preferenceKey
            )
            findNavController().navigate(darkModeDialogDirections)
            return false
        }

        DarkModeManager.apply(selectedMode, context)
        return true
    }

    // Listen to LiveEvent onDismiss for darkModeLoginWall dialog
    // Then it will reset the navigation icon in the toolbar
    private fun subscribeOnDismiss() {
        // Observes the current back stack entry's savedStateHandle, so the dialog has to write
        // DISMISS_KEY into this fragment's entry for the callback to fire.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("DISMISS_KEY")?.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Add 500ms delay to finish the login wall dialog animation.
                delay(500)
                toolbar?.applyNavigationIcon()
            }
        }
    }

    // Listen to LiveEvent when login wall is successful done.
    // Then directly apply the mode with a added delay of 500ms
    private fun subscribeOnLoginWallSuccessfulChange() {
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(
            "dark_mode_preference_value"
        )?.observe(viewLifecycleOwner) { value ->
            lifecycleScope.launch {
                // Add 500ms delay to finish the login wall dialog animation.
                delay(500)

                // The key written back by the login dialog is turned into an option here and
                // applied without calling dispatchDarkMode again.
                var darkModeOption = DarkModeOption.fromKey(requireContext(), value)
                DarkModeManager.apply(darkModeOption, requireContext())
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which
            // matches the fragment's view lifecycle.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // Refreshes the shared push state each time the view is created.
            viewModel.refresh()
            val initialMode = DarkModeOption.current(context)
            // This local shadows the field and is used here only to set the title.
            val toolbar = requireActivity().findViewById<SettingsToolbar>(R.id.mainToolbar)
            toolbar?.setTitle(getString(R.string.app_settings))
            setContent {
                SettingsTheme {
                    // Starts from the mode active when the view was built and survives
                    // recomposition; it is not saved across a view re-creation.
                    var selectedMode by remember { mutableStateOf(initialMode) }
                    DarkModeSelector(
                        selectedMode = selectedMode,
                        onModeSelected = { mode ->
                            if (dispatchDarkMode(mode, context)) {
                                selectedMode = mode
                            }
                        },
                        onNavigationClick = ::handleClick
                    )
                }
            }
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen logs the screen view again.
        trackScreenInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the field is null while the composition is being set up.
        toolbar = requireActivity().findViewById(R.id.mainToolbar)
        toolbar?.applyNavigationIcon()

        // Both observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        subscribeOnLoginWallSuccessfulChange()
        subscribeOnDismiss()
    }

    private fun trackMenuClick(name: String) {
        val payload = hashMapOf<String, Any>(
            "type" to "settings_menu",
            "text" to name
        )
        AnalyticsTracker.trackEvent("menu_click", payload)
    }

    private fun trackScreenInfo() {
        val payload = hashMapOf<String, Any?>(
            "page_type" to "settings",
            "page_screen_name" to "settings Instellingen",
            "page_navpath" to "|instellingen|",
            "page_category" to "settings",
        )

        AnalyticsTracker.trackScreen(payload, requireContext())
    }

    companion object {
        private const val PRIVACY_DELETE_ACCOUNT_URL = "https://privacy-rights.example/nl"
    }
}
