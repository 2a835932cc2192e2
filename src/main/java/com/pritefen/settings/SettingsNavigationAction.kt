package com.pritefen.settings

import androidx.annotation.StringRes
import com.pritefen.R

/** The entries of the settings screen, each with its label. */
enum class SettingsNavigationAction(@StringRes val label: Int) {
    NOTIFICATIONS_OVERVIEW(R.string.settings_notifications),
    WIDGET(R.string.settings_widget),
    PRIVACY(R.string.settings_privacy),
    TERMS_OF_USE(R.string.settings_terms),
    CONTACT_INFO(R.string.settings_contact),
    APP_INFO(R.string.settings_app_info),
    REMOVE_ACCOUNT(R.string.settings_remove_account),
}
