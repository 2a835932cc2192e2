/*
 * Maps each app world to the identifier tracking uses; the super menu is the only world listed.
 */
package com.pritefen

/** The app's worlds as tracking names them. */
enum class PageSection(val pageWorldIdentifier: String) {
    SUPER_MENU("supermenu"),
}
