/*
 * Holds one process-wide coordinator, which is resolved through Koin's factory on first access.
 * The default lazy delegate synchronizes that first creation.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.playercoordinator

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext

internal val MCDPGVideoPlayerCoordinator: LocalVideoPlayerCoordinator by lazy{
    AmaliaKoinContext.instance
        .requireKoin("Inject koin instances")
        .get<LocalVideoPlayerCoordinatorFactory>()
        .create()
}
