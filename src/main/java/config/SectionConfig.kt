/*
 * Holds an optional date line and theme string, both null by default, and hands them back
 * unchanged through accessor methods.
 */
package config

/** How a section shows its teasers: the date line they carry and the section's theme ("dark" or "light"). */
class SectionConfig(private val date: String? = null, private val theme: String? = null) {
    fun formattedDate(): String? = date
    fun theme(): String? = theme
}
