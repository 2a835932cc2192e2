/*
 * Boots the SDK in a fixed order. Modules are registered, their required modules are checked, and
 * each one runs its install and onRegistered hooks. Only then is a fresh Koin application built
 * from the core definitions, the shared SDK module lists and every module's own lists. The new
 * application replaces any earlier one in AmaliaKoinContext, so a repeated install starts from a
 * new graph. onInstallationCompleted runs last, once the Koin graph can be resolved.
 */
package nl.garnolin.mcdpg.amalia.sdk

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import nl.garnolin.mcdpg.amalia.assets.di.assetsModules
import nl.garnolin.mcdpg.amalia.common.compose.di.commonComposeModules
import nl.garnolin.mcdpg.amalia.common.data.di.commonDataModules
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaDependencyException
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.module.koin.AmaliaKoinModuleQualifiers
import nl.garnolin.mcdpg.amalia.tracking.di.trackingModules
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import nl.garnolin.mcdpg.amalia.util.platform.di.AmaliaKoinQualifierUtilPlatform
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * Entry point of the SDK: installs the given modules into the SDK's own Koin.
 */
public object AmaliaSdk {

    /**
     * Registers every module, checks that the modules each one requires are installed too (a
     * missing one fails with [AmaliaDependencyException]), runs [AmaliaModule.install] and
     * [AmaliaModule.onRegistered], loads every module's Koin definitions, with the context, [settings]
     * and the registry, into the isolated Koin of [AmaliaKoinContext], and then runs
     * [AmaliaModule.onInstallationCompleted].
     */
    @JvmStatic
    public fun install(context: Context, settings: AmaliaSdkSettings, modules: List<AmaliaModule<*>>) {
        val registry = AmaliaModuleRegistry()
        modules.forEach(registry::register)

        // The check runs before any hook, so a missing dependency throws before any module is
        // installed or the earlier Koin is replaced.
        registry.all.forEach { module ->
            module.requiredDependencies().forEach { dependency ->
                if (!registry.contains(dependency)) {
                    throw AmaliaDependencyException(
                        "${module::class.qualifiedName} requires ${dependency.qualifiedName}, which is not installed",
                    )
                }
            }
        }

        registry.all.forEach { module ->
            module.install(context)
            module.onRegistered()
        }

        val application = koinApplication {
            // applicationContext is preferred so Koin doesn't keep an Activity; the given context
            // is used only when applicationContext is null.
            androidContext(context.applicationContext ?: context)
            modules(listOf(coreModule(settings, registry), assetsModules, commonDataModules, commonComposeModules, trackingModules) + registry.all.flatMap { it.provideKoinModules() })
        }
        // The earlier application is closed only after the new one is built, so its definitions
        // are dropped just before the new one is published.
        AmaliaKoinContext.instance.koinApplication?.close()
        AmaliaKoinContext.instance.koinApplication = application

        // Runs after the assignment, so these hooks can resolve from the new Koin.
        registry.all.forEach { it.onInstallationCompleted() }
    }

    private fun coreModule(settings: AmaliaSdkSettings, registry: AmaliaModuleRegistry): Module = module {
        single { settings }
        single { registry }
        // Each installed module is also bound under a qualifier for its own class, so a definition
        // can fetch a particular module by type.
        registry.all.forEach { installed ->
            single<AmaliaModule<*>>(AmaliaKoinModuleQualifiers.getQualifier(installed::class)) { installed }
        }
        single<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.mainDispatcher) { Dispatchers.Main }
        single<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.ioDispatcher) { Dispatchers.IO }
        single<Looper>(AmaliaKoinQualifierUtilPlatform.mainLooper) { Looper.getMainLooper() }
        single<LifecycleOwner>(AmaliaKoinQualifierUtilPlatform.appProcessLifecyleOwner) { ProcessLifecycleOwner.get() }
    }
}
