/*
 * Supplies a navigate-up fallback that reports the up action as unhandled.
 */
package com.pritefen.settings

internal val FalseProvider: () -> Boolean = {
    false
}
