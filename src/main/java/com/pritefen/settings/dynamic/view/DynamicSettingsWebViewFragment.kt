/*
 * Always opens the given deep link, ignoring defaultLink; a null deepLinkUrl throws
 * NullPointerException.
 */
package com.pritefen.settings.dynamic.view

import com.pritefen.webview.WebviewFragment

class DynamicSettingsWebViewFragment: WebviewFragment() {
    override fun getCorrectWebViewLink(deepLinkUrl: String?, defaultLink: String): String {
        return deepLinkUrl!!
    }
}
