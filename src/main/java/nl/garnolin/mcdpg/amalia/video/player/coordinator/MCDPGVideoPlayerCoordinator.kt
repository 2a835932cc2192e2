/*
 * Single coordinator, built lazily from the Koin-registered factory the first time it is read.
 */
package nl.garnolin.mcdpg.amalia.video.player.coordinator

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext

internal val MCDPGVideoPlayerCoordinator: AmaliaVideoPlayerCoordinator by lazy {
    AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<VideoPlayerCoordinatorFactory>().create()
}
