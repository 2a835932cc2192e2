/*
 * Holds a settings page's title, description and ordered sections of items.
 */
package com.pritefen.settings.dynamic.repository

import androidx.annotation.Keep

@Keep
data class DynamicSettingsContent(val title: String, val description: String, val sections: List<DynamicSettingsSection>)
