package com.pritefen.settings

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.pritefen.R

/** Where the settings screen navigates with arguments (in the form Safe Args generates). */
object SettingsFragmentDirections {
    /** The dark mode login wall: its texts and icon, and the chosen mode to apply after login. */
    fun actionToDarkModeLoginDialog(description: Int, icon: Int, iconDescription: Int, darkModePreferenceValue: Int): NavDirections =
        object : NavDirections {
            override val actionId = R.id.darkModeLoginDialog
            override val arguments: Bundle = bundleOf(
                "description" to description,
                "icon" to icon,
                "icon_description" to iconDescription,
                "dark_mode_preference_value" to darkModePreferenceValue,
            )
        }
}
