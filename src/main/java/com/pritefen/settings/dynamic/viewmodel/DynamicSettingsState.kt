/*
 * Immutable snapshot of settings content, user details and load status; a default-constructed
 * instance means loading, with no content, user or error.
 */
package com.pritefen.settings.dynamic.viewmodel

import androidx.annotation.Keep

import com.pritefen.settings.dynamic.repository.DynamicSettingsContent

import errors.AppError

@Keep
data class DynamicSettingsState(val content: DynamicSettingsContent? = null, val userName: String? = null, val userSubText: String? = null, val isError: Boolean = false, val error: AppError? = null, val isLoading: Boolean = true)
