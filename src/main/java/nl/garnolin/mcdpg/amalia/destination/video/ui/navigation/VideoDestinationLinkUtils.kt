package nl.garnolin.mcdpg.amalia.destination.video.ui.navigation

import java.net.URI

internal fun String.findId(): String? {
    // For example, "show-12-ep-345-final" yields "345", and a string without digits yields null.
    val regex = Regex("\\d+(?=\\D*$)") // Matches the last group of digits, followed only by non-digit characters until the end
    return regex.find(this)?.value
}

/**
 * Returns null when URI.create throws on a malformed string; empty segments from repeated or edge
 * slashes are dropped.
 */
internal val String.pathSegments: List<String>?
    get() = runCatching {
        URI.create(this)
            .path
            .split("/")
            .filter { it.isNotBlank() }
    }.getOrNull()
