/*
 * Maps an AmaliaSdkLocale to a StringProvider, returning one of two instances created once per
 * factory, so repeated calls return the same object.
 */
package nl.garnolin.mcdpg.amalia.assets.strings

import nl.garnolin.mcdpg.amalia.assets.strings.providers.StringProviderFr
import nl.garnolin.mcdpg.amalia.assets.strings.providers.StringProviderNl
import nl.garnolin.mcdpg.amalia.model.AmaliaSdkLocale
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings

internal class StringProviderFactory {

    private val localeStringProviderNl = StringProviderNl()
    private val localeStringProviderFr = StringProviderFr()

    fun createFromLocale(locale: AmaliaSdkLocale): StringProvider {
        // There is no else branch, so adding an AmaliaSdkLocale value stops compilation here until
        // it is mapped.
        return when (locale) {
            AmaliaSdkLocale.NL -> localeStringProviderNl
            AmaliaSdkLocale.FR -> localeStringProviderFr
        }
    }

    fun createFromSettings(settings: AmaliaSdkSettings): StringProvider {
        return createFromLocale(settings.amaliaLocale)
    }

}
