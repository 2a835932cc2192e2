/*
 * Binds the shared menu fragment to the customer service settings type and its own menu key
 * string.
 */
package com.pritefen.settings.dynamic.view

import com.pritefen.settings.dynamic.viewmodel.DynamicSettingsType

class CustomerServiceFragment: DynamicSettingsMenuFragment() {
    override fun getSettingsType() = DynamicSettingsType.CUSTOMER_SERVICE
    override fun getMenuKey() = "services_menu"
}
