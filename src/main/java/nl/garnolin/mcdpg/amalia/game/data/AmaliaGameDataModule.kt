/*
 * Registers the games data area with the SDK. It keeps the credentials string and builds its
 * settings from the legacy device id flag. It adds no Koin modules and does nothing at install or
 * registration, so all it does is carry data and its default dependencies.
 */
package nl.garnolin.mcdpg.amalia.game.data

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module

/**
 * The games data part of the SDK: the games back-end [credentials] as the app hands them over, and whether the legacy game device id is used.
 */
class AmaliaGameDataModule(
    val credentials: String,
    isLegacyGameDeviceIdEnabled: Boolean,
) : AmaliaModule<AmaliaGameDataSettings>(
    AmaliaGameDataSettings.Builder().apply { isLegacyGameDeviceId = isLegacyGameDeviceIdEnabled }.build()
) {
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    override fun provideKoinModules(): List<Module> = emptyList()

    override fun install(context: Context) {}

    override fun onRegistered() {}
}
