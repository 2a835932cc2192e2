/*
 * Supplies app-wide AppSettings values (theme, API base URL, time formatting, analytics
 * properties) and opens articles by starting ConsentPrivacyActivity with a view intent.
 */
package com.pritefen

import android.app.Application
import android.content.Intent
import android.net.Uri
import drawable.AppSettings
import app.time.DateFormatter
import analytics.AnalyticsTracker

abstract class KubusBaseApplication: Application(), AppSettings {
    /**
     * Falls back to an empty string when the formatter returns null.
     */
    override fun formatTime(time: String) = DateFormatter().formatIsoDate(time)?:""

    override fun getThemeResource() = R.style.Kubus_MainTheme

    override fun getApiBaseUrl() = "https://mobileapi.daily-courier.example/mobile/"

    override fun setAnalyticsProperty(key: String, value: String) {
        AnalyticsTracker.setProperty(key, value)
    }

    override fun openArticle(mcid: String?){
        val baseUrl = "https://www.daily-courier.example"
        // With mcid "123" the path becomes "/article/~a123"; a null mcid falls back to the fixed
        // detail path, and both get "?context=widget" appended.
        val path = if(mcid != null) "/article/~a$mcid" else "/detail/net-binnen"
        val uri = Uri.parse("$baseUrl$path?context=widget")
        val browse = Intent(applicationContext, ConsentPrivacyActivity::class.java)
        // Needed because the activity is started from the application context rather than from an
        // activity.
        browse.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        browse.action = Intent.ACTION_VIEW
        browse.data = uri
        this.startActivity(browse)
    }
}
