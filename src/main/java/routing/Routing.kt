/*
 * Host and tab-choice checks used when routing links.
 */
package routing

import com.pritefen.SelectMenuItem

/** The publisher's sites whose links the app opens itself. */
private val appHosts = listOf(
    "daily-courier.example",
    "regionalpaper.example",
    "newspaper.example",
    "alt-newspaper.example",
    "short.example",
)

/**
 * True for one of the publisher's sites or a subdomain of it (e.g. "www.daily-courier.example").
 */
fun isAppHost(host: String?): Boolean {
    // A missing host never counts as the publisher's.
    if (host == null) return false
    return appHosts.any { host == it || host.endsWith(".$it") }
}

/**
 * True for a tab choice that keeps the link inside the region tab, where the opened screen stays.
 */
fun isLocalDestination(destination: SelectMenuItem): Boolean =
    destination == SelectMenuItem.REGION || destination == SelectMenuItem.STAY_ON_REGIO_OR_NEWS
