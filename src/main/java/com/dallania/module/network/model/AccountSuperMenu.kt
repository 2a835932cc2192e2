/*
 * Moshi model for the account super menu entry, fixed to the ACCOUNT type. All five JSON strings
 * are nullable, and the getters turn null into an empty string.
 */
package com.dallania.module.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import menu.SuperMenuType

@JsonClass(generateAdapter = true)
data class AccountSuperMenu(
    @Json(name = "subtitle") val _subtitle: String?,
    @Json(name = "titleSignedOut") val _titleSignedOut: String?,
    @Json(name = "subtitleSignedIn") val _subtitleSignedIn: String?,
    @Json(name = "subtitleSignedOut") val _subtitleSignedOut: String?,
    @Json(name = "buttonTitleSignedOut") val _loginButtonText: String?
) : SuperMenuBasic(SuperMenuType.ACCOUNT) {

    /**
     * JSON key buttonTitleSignedOut is stored in _loginButtonText, so a missing or null button
     * title gives "".
     */
    fun getLoginButtonTextOrEmpty() = _loginButtonText ?: ""

    fun getSubtitleSignedInOrEmpty() = _subtitleSignedIn ?: ""

    fun getSubtitleSignedOutOrEmpty() = _subtitleSignedOut ?: ""

    fun getTitleSignedOutOrEmpty() = _titleSignedOut ?: ""
}
