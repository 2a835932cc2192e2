package com.pritefen.extension

import android.webkit.WebView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

/**
 * Lets the WebView darken pages that have no dark style of their own when the app shows a dark
 * theme (algorithmic darkening; WebViews without the feature are left as they are).
 */
fun WebView.enableForceDark() {
    if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
        WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true)
    }
}
