/*
 * Maps a brand code to a language tag, ignoring case, e.g. "HLN" gives "nl-BE"; every unknown
 * brand gets "nl-NL".
 */
package app.locale

/**
 * The language tag for a brand's texts and dates: the Belgian brands write Flemish ("hln") or
 * French ("7s7"), every other brand Dutch as in the Netherlands.
 */
object AppLocale {
    fun getLanguageTag(brand: String): String = when (brand.lowercase()) {
        "hln" -> "nl-BE"
        "7s7" -> "fr-BE"
        else -> "nl-NL"
    }
}
