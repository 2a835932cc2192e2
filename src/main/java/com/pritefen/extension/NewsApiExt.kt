/*
 * Builds news API URLs from a base that is chosen on every call.
 */
package com.pritefen.extension

import android.content.Context
import drawable.AppSettings
import nl.garnolin.mcdpg.amalia.network.environment.EnvironmentProvider

/**
 * Last-resort base. It ends in a slash, so paths are appended without one.
 */
private const val DEFAULT_NEWS_API = "https://mobileapi.daily-courier.example/mobile/"

/** The news API's URL for [path]: under the application's API base, or the local stand-in server when one is set. */
fun Context.newsApiUrl(path: String): String {
    // Chooses the base in this order: first a local server system property with "/mobile/"
    // appended, then the base URL of an application that implements AppSettings, then the default.
    val base = System.getProperty(EnvironmentProvider.LOCAL_SERVER_PROPERTY)?.let { "$it/mobile/" }
        ?: (applicationContext as? AppSettings)?.getApiBaseUrl()
        ?: DEFAULT_NEWS_API
    // Plain concatenation. For example, a base ending in "/mobile/" plus "articles" gives
    // ".../mobile/articles"; a leading slash on the path would double it.
    return base + path
}
