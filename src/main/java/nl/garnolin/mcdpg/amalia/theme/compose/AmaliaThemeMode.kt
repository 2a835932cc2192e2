/*
 * The two theme modes: light and dark.
 */
package nl.garnolin.mcdpg.amalia.theme.compose

enum class AmaliaThemeMode {
    LIGHT,
    DARK
}
