/*
 * Registers the miniplayer UI. The constructor applies the caller's settingsBuilder to a fresh
 * builder before building the settings (with no changes by default) and keeps themeData for
 * drawing. The Koin definitions come from miniplayerModules, and the install and registration
 * hooks are empty.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.miniplayer.ui.di.miniplayerModules
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerThemeData
import org.koin.core.module.Module

/**
 * The miniplayer of the SDK, drawn with the app's [themeData].
 */
class AmaliaMiniplayerUiModule(
    val themeData: MCDPGMiniplayerThemeData,
    settingsBuilder: AmaliaMiniplayerUiSettings.Builder.() -> Unit = {},
) : AmaliaModule<AmaliaMiniplayerUiSettings>(
    AmaliaMiniplayerUiSettings.Builder().apply(settingsBuilder).build()
) {
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    override fun provideKoinModules(): List<Module> = miniplayerModules

    override fun install(context: Context) {}

    override fun onRegistered() {}
}
