/*
 * Registers the game overlay with the SDK and turns the given theme data into its settings through
 * the builder. It adds no Koin modules and does nothing at install or registration, so it only
 * carries that settings object.
 */
package nl.garnolin.mcdpg.amalia.game.overlay

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.game.overlay.ui.theme.MCDPGGameOverlayThemeData
import org.koin.core.module.Module

/**
 * The game overlay of the SDK, drawn with the app's theme data.
 */
class AmaliaGameOverlayModule(
    themeData: MCDPGGameOverlayThemeData,
) : AmaliaModule<AmaliaGameOverlaySettings>(
    AmaliaGameOverlaySettings.Builder().apply { this.themeData = themeData }.build()
) {
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    override fun provideKoinModules(): List<Module> = emptyList()

    override fun install(context: Context) {}

    override fun onRegistered() {}
}
