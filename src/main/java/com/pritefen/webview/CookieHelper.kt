package com.pritefen.webview

import android.webkit.CookieManager
import app.privacy.ConsentManager
import javax.inject.Inject

/** The cookies the app's web pages read: the reader's consent (IAB TCF string), and no old web session when logged out. */
class CookieHelper @Inject constructor() {
    fun setAllCookies(url: String, anonymous: Boolean) {
        val cookies = CookieManager.getInstance()
        if (anonymous) cookies.removeSessionCookies(null)
        cookies.setCookie(url, "euconsent-v2=${ConsentManager.getTcString()}")
        cookies.flush()
    }
}
