/*
 * Registers the legacy player engine as an Amalia module. It builds its settings by applying a
 * caller-supplied lambda to a new Builder. At install time it checks that the installed
 * ConsentStringProvider is recent enough. It also supplies the engine's Koin modules and the
 * default dependency set, and initialises the ad settings holder once installation completes.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine

import android.content.Context
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaDependencyException
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.settings.AdSettingsStateHolder
import nl.garnolin.mcdpg.amalia.player.legacy.engine.di.playerLegacyEngineModules
import org.koin.core.module.Module
import dependencies.ModuleDependencies
import consent.ConsentStringProvider

class AmaliaPlayerLegacyEngineModule(settingsBuilder: AmaliaPlayerLegacyEngineSettings.Builder.() -> Unit) : AmaliaModule<AmaliaPlayerLegacyEngineSettings>(
  settings = AmaliaPlayerLegacyEngineSettings.Builder()
    .apply(settingsBuilder).build()
), AmaliaKoinComponent {

  companion object {
    // we need 1.9.0+, meaning the `190` return value
    private const val MIN_CONSENT_PROVIDER_VERSION_CODE = 190
  }

  override fun install(context: Context) {
    val installedVersionCode = ConsentStringProvider.versionCode()

    // we need 1.9.0+, meaning the `190` return value
    if (installedVersionCode < MIN_CONSENT_PROVIDER_VERSION_CODE) {
      throw AmaliaDependencyException("ConsentStringProvider must be 1.9.0+ (190+), current version is: ${ConsentStringProvider.versionCode()}")
    }
  }

  override fun onInstallationCompleted() {
    // The holder is resolved from the Koin container, so a loaded module, such as one returned by
    // provideKoinModules, must define it.
    getKoin().get<AdSettingsStateHolder>().init()
  }

  override fun onRegistered() {
    // no-op
  }

  override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> {
    return ModuleDependencies.defaults()
  }

  override fun provideKoinModules(): List<Module> {
    return playerLegacyEngineModules
  }
}
