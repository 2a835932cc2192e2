/*
 * Returns the world identifier of the super menu section on each call.
 */
package com.pritefen.settings

import com.pritefen.PageSection

internal val WorldIdentifierProvider: () -> String = {
    PageSection.SUPER_MENU.pageWorldIdentifier
}
