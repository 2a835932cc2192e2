/*
 * Groups settings items under one section title, keeping their list order.
 */
package com.pritefen.settings.dynamic.repository

import androidx.annotation.Keep

@Keep
data class DynamicSettingsSection(val title: String, val items: List<DynamicSettingsItem>)
