/*
 * Koin definition that creates a MediaSessionAvailableCommandProvider around a
 * MediaCustomActionSessionCommandMapper from the scope. NotificationModuleLambda registers it as a
 * factory, and MediaNotificationProviderLambda uses it.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.MediaSessionAvailableCommandProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom.MediaCustomActionSessionCommandMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MediaSessionAvailableCommandProviderLambda : Function2<Scope, ParametersHolder, MediaSessionAvailableCommandProvider> {
    override fun invoke(factory: Scope, parameters: ParametersHolder): MediaSessionAvailableCommandProvider {
        // If no mapper definition is registered, this lookup makes Koin throw and no provider is
        // created.
        return MediaSessionAvailableCommandProvider(
            factory.get<MediaCustomActionSessionCommandMapper>(),
        )
    }
}
