/*
 * Koin definition that assembles a MediaNotificationProvider from four scope lookups: the Android
 * Context, the AmaliaPlayerModernAudioModule, the available-command provider and the custom action
 * button provider.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import android.content.Context
import nl.garnolin.mcdpg.amalia.player.modern.audio.AmaliaPlayerModernAudioModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.MediaSessionAvailableCommandProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom.MediaCustomActionButtonProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.notification.MediaNotificationProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MediaNotificationProviderLambda : Function2<Scope, ParametersHolder, MediaNotificationProvider> {
    override fun invoke(factory: Scope, parameters: ParametersHolder): MediaNotificationProvider {
        // NotificationModuleLambda registers the command provider as a factory. As a result, each
        // notification provider built here receives its own MediaSessionAvailableCommandProvider
        // instance.
        return MediaNotificationProvider(
            factory.get<Context>(),
            factory.get<AmaliaPlayerModernAudioModule>(),
            factory.get<MediaSessionAvailableCommandProvider>(),
            factory.get<MediaCustomActionButtonProvider>(),
        )
    }
}
