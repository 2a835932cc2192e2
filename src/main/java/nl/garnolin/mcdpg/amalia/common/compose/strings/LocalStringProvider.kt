/*
 * Makes the SDK's string provider reachable from any composable through a composition local, with
 * two helpers that read a key's text from the provider in scope.
 */
package nl.garnolin.mcdpg.amalia.common.compose.strings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider

/**
 * The string provider of the SDK screen being composed; each root or theme provides it.
 */
val LocalStringProvider = staticCompositionLocalOf<StringProvider> {
    // There is no default, so reading this outside a providing root fails at once instead of
    // showing wrong texts.
    error("No StringProvider provided: wrap the content in a theme or root that provides LocalStringProvider")
}

/** The text of [key] from the provider of the current composition. */
@Composable
@ReadOnlyComposable
fun provideString(key: StringKey): String = LocalStringProvider.current.getString(key)

/** The text of this key from the provider of the current composition. */
@JvmName("provideStringOfKey")
@Composable
@ReadOnlyComposable
fun StringKey.provideString(): String = provideString(key = this)
