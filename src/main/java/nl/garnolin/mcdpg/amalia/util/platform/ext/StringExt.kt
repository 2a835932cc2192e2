package nl.garnolin.mcdpg.amalia.util.platform.ext

import android.net.Uri

/**
 * This text as a uri, or null when it is blank or has no scheme (such as "https").
 */
public fun String.toUriOrNull(): Uri? =
    takeIf { it.isNotBlank() }?.let(Uri::parse)?.takeIf { it.scheme != null }
