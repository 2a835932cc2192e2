/*
 * A contract the application implements so shared screens and widgets can reach formatting, theme,
 * API and analytics values through one interface. openArticle accepts a null mcid.
 */
package drawable

/** What the application offers to the app's screens and widgets: formats, theme, API and article links. */
interface AppSettings {
    fun formatTime(time: String): String
    fun getThemeResource(): Int
    fun getApiBaseUrl(): String
    fun setAnalyticsProperty(key: String, value: String)
    fun openArticle(mcid: String?)
}
