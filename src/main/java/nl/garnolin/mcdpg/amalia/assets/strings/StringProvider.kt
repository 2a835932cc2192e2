/*
 * Language-neutral lookup contract; the invoke operator lets callers write stringProvider(key), as
 * the formatter does.
 */
package nl.garnolin.mcdpg.amalia.assets.strings

/**
 * Gives the text of a [StringKey] in one language.
 */
interface StringProvider {

    fun getString(key: StringKey): String

    operator fun invoke(key: StringKey): String = getString(key)
}
