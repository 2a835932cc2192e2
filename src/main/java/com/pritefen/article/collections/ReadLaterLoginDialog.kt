/*
 * Login prompt shown when saving an article to read later. It reports which screen asked.
 */
package com.pritefen.article.collections

import app.login.LoginPromptDialog
import com.drasalor.auth.authentication.LoginDrivers

/** The read-later login wall of an article screen; the login reports the screen that asked ("source"). */
class ReadLaterLoginDialog : LoginPromptDialog() {
    /**
     * The source falls back to "menu" when no source argument was passed. "DS" is always passed as
     * the first value.
     */
    override fun createLoginDrivers(): LoginDrivers = LoginDrivers("DS", arguments?.getString("source") ?: "menu")
}
