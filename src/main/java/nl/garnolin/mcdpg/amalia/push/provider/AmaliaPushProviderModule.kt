/*
 * Wraps the host's subscription provider in settings at construction. Koin later reads it back
 * from those settings through the registered module, which makes it injectable as
 * MCDPGPushSubscriptionProvider. install and onRegistered do nothing, and the required
 * dependencies are the shared defaults.
 */
package nl.garnolin.mcdpg.amalia.push.provider

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.push.provider.di.pushProviderModules
import nl.garnolin.mcdpg.amalia.push.provider.provider.MCDPGPushSubscriptionProvider
import org.koin.core.module.Module

/**
 * Hands the host app's [MCDPGPushSubscriptionProvider] to the SDK.
 */
public class AmaliaPushProviderModule(
    pushSubscriptionProvider: MCDPGPushSubscriptionProvider,
) : AmaliaModule<AmaliaPushProviderSettings>(
    AmaliaPushProviderSettings.Builder(pushSubscriptionProvider).build()
) {

    override fun install(context: Context) {}

    override fun onRegistered() {}

    override fun provideKoinModules(): List<Module> = pushProviderModules

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()
}
