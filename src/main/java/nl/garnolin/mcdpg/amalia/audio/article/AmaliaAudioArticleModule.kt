package nl.garnolin.mcdpg.amalia.audio.article

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.audio.article.di.audioArticleModules
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsFont
import org.koin.core.module.Module

/**
 * Creates the Amalia audio article module which can be registered through the Amalia SDK instance.
 */
class AmaliaAudioArticleModule(
    color: AmaliaModuleSettingsColor,
    onColor: AmaliaModuleSettingsColor,
    font: AmaliaModuleSettingsFont,
    settingsBuilder: (AmaliaAudioArticleSettings.Builder) -> Unit,
) : AmaliaModule<AmaliaAudioArticleSettings>(
    settings = AmaliaAudioArticleSettings.Builder(
        color = color,
        onColor = onColor,
        font = font,
    ).apply(settingsBuilder).build(),
) {
    /**
     * Indicates the required dependencies for this module.
     * @suppress
     */
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    /**
     * Specifies the module's Koin module instances.
     * @suppress
     */
    override fun provideKoinModules(): List<Module> = audioArticleModules

    /**
     * This is called after all Koin modules are provided.
     * @suppress
     */
    override fun onRegistered() {}

    /**
     * Called from the Amalia SDK to install the Amalia Audio Article module features.
     * @suppress
     */
    override fun install(context: Context) {
    }
}
