/*
 * Binds the shared menu fragment to the user environment settings type and its own menu key
 * string.
 */
package com.pritefen.settings.dynamic.view

import com.pritefen.settings.dynamic.viewmodel.DynamicSettingsType

class UserEnvironmentFragment: DynamicSettingsMenuFragment() {
    override fun getSettingsType() = DynamicSettingsType.USER_ENVIRONMENT
    override fun getMenuKey() = "mijnomgeving_menu"
}
