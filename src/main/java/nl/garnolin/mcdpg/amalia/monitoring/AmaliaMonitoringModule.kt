/*
 * Plugs monitoring into the SDK as a module. Its settings come from an empty builder and its
 * install hooks do nothing. Its only work is passing the Crashlytics provider on to the Koin
 * definitions.
 */
package nl.garnolin.mcdpg.amalia.monitoring

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.monitoring.di.monitoringModules
import org.koin.core.module.Module

/**
 * Module of the SDK's monitoring: the [nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor] and
 * the Crashlytics reporting, which reads the app's Firebase Crashlytics from
 * [crashlyticsProvider] when it first reports.
 */
class AmaliaMonitoringModule(
    val crashlyticsProvider: () -> FirebaseCrashlytics,
) : AmaliaModule<AmaliaMonitoringSettings>(AmaliaMonitoringSettings.Builder().build()) {

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    override fun onRegistered() {
    }

    override fun install(context: Context) {
    }

    /**
     * The provider is passed on as a function and is not called here, so Firebase is first touched
     * when AmaliaCrashlytics reports.
     */
    override fun provideKoinModules(): List<Module> = monitoringModules(crashlyticsProvider)
}
