/*
 * One settings entry: its title, the link it opens, and whether authentication is required.
 */
package com.pritefen.settings.dynamic.repository

import androidx.annotation.Keep

@Keep
data class DynamicSettingsItem(val title: String, val link: String, val authRequired: Boolean)
