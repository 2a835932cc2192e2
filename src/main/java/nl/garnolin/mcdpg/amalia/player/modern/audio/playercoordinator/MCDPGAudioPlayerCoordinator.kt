/*
 * Exposes one lazily built, process-wide local coordinator, taken from the Koin container's
 * factory on first access.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext

val MCDPGAudioPlayerCoordinator: LocalAudioPlayerCoordinator by lazy {
    AmaliaKoinContext.instance.requireKoin("Inject koin instances")
        .get<LocalAudioPlayerCoordinatorFactory>().create()
}
