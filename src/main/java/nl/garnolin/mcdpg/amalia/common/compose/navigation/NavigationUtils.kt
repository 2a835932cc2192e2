/*
 * Helpers for navigation arguments: a read of a required string, plus UTF-8 form encoding for
 * putting text into routes and reading it back.
 */
package nl.garnolin.mcdpg.amalia.common.compose.navigation

import androidx.navigation.NavBackStackEntry
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * Throws IllegalArgumentException naming the key when the argument is absent or the bundle is
 * null.
 */
internal fun NavBackStackEntry.requireString(key: String): String =
    requireNotNull(
        arguments?.getString(key),
    ) { "Missing required argument $key" }

/**
 * The inverse of urlEncode: "a b/c" encodes to "a+b%2Fc" and decodes back to "a b/c".
 */
internal fun String.urlDecode(): String =
    URLDecoder.decode(this, Charsets.UTF_8.name())

/**
 * Form encoding turns spaces into "+", and urlDecode turns them back.
 */
internal fun String.urlEncode(): String =
    URLEncoder.encode(this, Charsets.UTF_8.name())
