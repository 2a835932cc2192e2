/*
 * Dark-mode support for WebViews.
 */
package com.pritefen.extension

import android.webkit.WebView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

/**
 * Lets the WebView darken pages that have no dark style of their own when the app shows a dark
 * theme (force dark follows the app theme; WebViews without the feature are left as they are).
 */
fun WebView.enableForceDark() {
    // Checked at runtime because the feature depends on the installed WebView; setForceDark throws
    // without it.
    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
        WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_AUTO)
    }
}
