package nl.garnolin.mcdpg.amalia.util.kotlin.locale

/**
 * Reads parts of locale strings such as "nl", "nl_NL", "nl-BE" or "fr-BE-u-ca-gregory".
 */
object LocaleStringParser {
    /**
     * The language part: everything before the first "_" or "-", e.g. "nl_NL" gives "nl".
     */
    fun extractLanguageFromLocaleString(locale: String): String =
        locale.substringBefore('_').substringBefore('-')
}
