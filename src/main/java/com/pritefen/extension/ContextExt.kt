/*
 * Context helpers: the installed version name, whether the code runs in the main process,
 * configuration-derived user properties for analytics, and the auth service. refreshContextInfo
 * reads the version through appVersion, so a failed lookup sends an empty app_version.
 */
package com.pritefen.extension

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Process
import analytics.AnalyticsTracker

/** The app's version name, or "" when the package manager does not know it. */
val Context.appVersion: String
    get() = try {
        // Any exception, such as a missing package, gives an empty string, and so does a null
        // versionName.
        packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

/**
 * True in the app's own process (named after the package); false in a secondary process such as
 * ":lightProcess". When the process name cannot be read, the process counts as the main one.
 */
fun isMainProcess(context: Context): Boolean {
    // Application.getProcessName exists only from API 28. Older versions search the running
    // processes for this pid.
    val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Application.getProcessName()
    } else {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The result is null when runningAppProcesses is null or when no entry matches this pid.
        manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }
    // For package "x.y": process "x.y" gives true, "x.y:lightProcess" gives false, and null gives
    // true.
    return processName == null || processName == context.packageName
}

/**
 * Passes the device context that changes with the configuration (dark mode, orientation, font
 * scale, app version) on to analytics as user properties.
 */
fun refreshContextInfo(context: Context) {
    val configuration = context.resources.configuration
    // The named infix and binds tighter than ==, so this reads as (uiMode and MASK) == NIGHT_YES.
    // Undefined or "no" night mode counts as off.
    val darkMode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    AnalyticsTracker.setProperty("dark_mode", if (darkMode) "on" else "off")
    AnalyticsTracker.setProperty(
        "orientation",
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) "landscape" else "portrait",
    )
    // Sent as the float's text, so a scale of 1.15 gives "1.15".
    AnalyticsTracker.setProperty("font_scale", configuration.fontScale.toString())
    AnalyticsTracker.setProperty("app_version", context.appVersion)
}

/** The sign-in service for this context; null without a context. */
fun getAuthService(context: Context?): auth.AuthService? = context?.let { auth.AuthService(it) }
