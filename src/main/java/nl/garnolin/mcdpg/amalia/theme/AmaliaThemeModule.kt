/*
 * Carries the host's theme as a public property of the installed module. The settings are always
 * an empty built AmaliaThemeSettings, the Koin list is themeModules, and the install hooks do
 * nothing.
 */
package nl.garnolin.mcdpg.amalia.theme

import android.content.Context
import dependencies.ModuleDependencies
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.theme.di.themeModules
import org.koin.core.module.Module
import kotlin.reflect.KClass

/**
 * Installs the host app's brand [theme]; the SDK's Compose screens and embeds read it from here.
 */
public class AmaliaThemeModule public constructor(
    public val theme: MCDPGTheme,
) : AmaliaModule<AmaliaThemeSettings>(
    settings = AmaliaThemeSettings.Builder().build(),
) {
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    override fun provideKoinModules(): List<Module> = themeModules

    override fun install(context: Context): Unit = Unit

    override fun onRegistered(): Unit = Unit
}
