package nl.garnolin.mcdpg.amalia.module.definition

import android.content.Context
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings
import org.koin.core.module.Module

/**
 * One part of the Amalia SDK. [nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk.install] registers it, checks
 * [requiredDependencies] against the other installed modules, calls [install] and [onRegistered],
 * loads [provideKoinModules] into the SDK's own Koin and then calls [onInstallationCompleted].
 */
public abstract class AmaliaModule<S : AmaliaModuleSettings>(
    public val settings: S,
) {
    /** The modules that must be installed together with this one. */
    public abstract fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>>

    /** The Koin definitions of this module. */
    public abstract fun provideKoinModules(): List<Module>

    /** Called while the SDK installs, before the Koin definitions are loaded. */
    public abstract fun install(context: Context)

    /** Called once the module is registered, before the Koin definitions are loaded. */
    public abstract fun onRegistered()

    /** Called after the Koin definitions of every module are loaded. */
    public open fun onInstallationCompleted() {
    }
}
