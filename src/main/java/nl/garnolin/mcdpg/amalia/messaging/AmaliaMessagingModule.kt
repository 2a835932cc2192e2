/*
 * Carries the host's message handler into the Koin graph, where messagingModules resolves this
 * registered module and exposes messageHandler as the handler the SDK reports to. Settings are
 * defaults, and the install and registration hooks are empty.
 */
package nl.garnolin.mcdpg.amalia.messaging

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.messaging.di.messagingModules
import nl.garnolin.mcdpg.amalia.messaging.handler.MCDPGPlatformMessageHandler
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module

/**
 * Hands the host app's [MCDPGPlatformMessageHandler] to the SDK, which reports user actions to it.
 */
public class AmaliaMessagingModule(
    public val messageHandler: MCDPGPlatformMessageHandler,
) : AmaliaModule<AmaliaMessagingSettings>(
    AmaliaMessagingSettings.Builder().build()
) {

    override fun install(context: Context) {}

    override fun onRegistered() {}

    override fun provideKoinModules(): List<Module> = messagingModules

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()
}
