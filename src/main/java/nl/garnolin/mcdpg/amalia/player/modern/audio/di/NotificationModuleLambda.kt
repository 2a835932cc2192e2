/*
 * Registers the notification definitions in a Koin module: one lazily created
 * SessionActivityHolder singleton and two factories that are rebuilt on every lookup.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.SessionActivityHolder
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.MediaSessionAvailableCommandProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.notification.MediaNotificationProvider
import org.koin.core.module.Module

internal object NotificationModuleLambda : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Because createdAtStart is false, the holder is built only on its first request. Every
        // later request then returns that same instance.
        module.single<SessionActivityHolder>(createdAtStart = false, definition = SessionActivityHolderLambda)

        module.factory<MediaSessionAvailableCommandProvider>(definition = MediaSessionAvailableCommandProviderLambda)

        module.factory<MediaNotificationProvider>(definition = MediaNotificationProviderLambda)
    }
}
