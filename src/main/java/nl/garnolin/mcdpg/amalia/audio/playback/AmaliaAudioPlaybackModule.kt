/*
 * Declares the audio playback module the host registers with the SDK. It carries configuration
 * only: colours, a set-up callback, the up-next flag, a feature callback and settings built once
 * from the builder lambda at construction. Its Koin modules supply the view models and auth
 * helpers that read this configuration back through the module registry. Install and registration
 * do no work of their own.
 */
package nl.garnolin.mcdpg.amalia.audio.playback

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.audio.playback.di.audioPlaybackModules
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor
import org.koin.core.module.Module

/**
 * The audio player screen of the SDK: its colours, set-up hook, up-next list and features; its Koin list holds the audio auth gate.
 */
class AmaliaAudioPlaybackModule(
    val colorBackgroundResource: AmaliaModuleSettingsColor,
    val colorErrorBackgroundResource: AmaliaModuleSettingsColor,
    val setupActionCallback: () -> Unit = {},
    val presentUpNext: Boolean = false,
    val featuresConfigCallback: () -> Set<AmaliaAudioPlaybackFeature> = { emptySet() },
    settingsBuilder: AmaliaAudioPlaybackSettings.Builder.() -> Unit = {},
) : AmaliaModule<AmaliaAudioPlaybackSettings>(
    AmaliaAudioPlaybackSettings.Builder().apply(settingsBuilder).build()
) {
    // The module needs the default set of dependencies from ModuleDependencies and nothing extra.
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    // The shared list that registers the auth, current-audio and overlay player definitions.
    override fun provideKoinModules(): List<Module> = audioPlaybackModules

    // No set-up runs at install; everything is resolved lazily through Koin.
    override fun install(context: Context) {}

    override fun onRegistered() {}
}
