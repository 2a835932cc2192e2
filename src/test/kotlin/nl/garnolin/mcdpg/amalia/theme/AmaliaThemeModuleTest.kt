/*
 * Installs the SDK with only the theme module and checks that the theme object and the localised
 * texts resolve from the SDK's Koin. Installing again with fr-BE and fetching the StringProvider
 * afresh then yields French texts, so a provider obtained before a reinstall should not be reused.
 */
package nl.garnolin.mcdpg.amalia.theme

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsFont
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AmaliaThemeModuleTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val white = AmaliaModuleSettingsColor.Literal(0xFFFFFFFF)
    /**
     * The theme is never rendered here. Only its identity is checked, so every colour slot shares
     * one literal.
     */
    private val theme = MCDPGTheme(
        MCDPGTheme.Colors(white, white, white, white, MCDPGTheme.Colors.Themed(white, white)),
        MCDPGTheme.Fonts(AmaliaModuleSettingsFont.Resource(1), AmaliaModuleSettingsFont.Resource(2)),
        MCDPGTheme.Icons(android.R.drawable.star_on),
    )

    /**
     * Each call builds new settings for the given locale and reinstalls the SDK with the theme
     * module alone.
     */
    private fun install(locale: String) {
        val settings = AmaliaSdkSettings.Builder("dg").apply { setLocale(locale) }.build()
        AmaliaSdk.install(context, settings, listOf(AmaliaThemeModule(theme)))
    }

    @Test
    fun installedThemeAndTextsInTheSdkLanguageResolveFromTheSdkKoin() {
        install("nl-NL")
        val koin = AmaliaKoinContext.instance.requireKoin("not installed")
        assertSame(theme, koin.get<AmaliaThemeModule>().theme)
        // The StringProvider can be invoked as a function, which gives the same text as getString.
        assertEquals("Delen", koin.get<StringProvider>()(StringKey.Common.ContentDescription.Share))
        // The key picks the singular form for 1 hour and the plural form for 2 minutes.
        assertEquals(
            "Live over 1 uur en 2 minuten",
            koin.get<StringProvider>().getString(StringKey.Destination.Video.Live.WithinHours.SingularHourPluralMinute(1, 2)),
        )

        install("fr-BE")
        // The Koin is looked up again after the second install rather than reusing the earlier
        // provider.
        val french = AmaliaKoinContext.instance.requireKoin("not installed").get<StringProvider>()
        assertEquals("Partager", french(StringKey.Common.ContentDescription.Share))
        assertEquals("2 épisodes", french(StringKey.Destination.Common.EpisodesCount.Plural(2)))
    }
}
