/*
 * Gives the four root tabs in a fixed order. Each tab is a browsable section whose media id is its
 * route and whose title comes from CarRouterTitles. Nothing is fetched, so it returns a plain list
 * rather than an AmaliaResult.
 */
package nl.garnolin.mcdpg.amalia.car.ui.controller

import androidx.media3.common.MediaItem
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.car.ui.AmaliaCarUiModule
import nl.garnolin.mcdpg.amalia.car.ui.mediaitem.CarMediaItemFactory
import nl.garnolin.mcdpg.amalia.car.ui.router.CarRouteFactory

/**
 * The tabs at the top of the browse tree: podcasts home, new episodes, continue listening and radio.
 */
class RootController(
    private val stringProvider: StringProvider,
    private val carMediaItemFactory: CarMediaItemFactory,
    private val carUiModule: AmaliaCarUiModule,
) {
    fun getChildren(): List<MediaItem> = listOf(
        CarRouteFactory.HOME,
        CarRouteFactory.NEW_EPISODES,
        CarRouteFactory.RECENTLY_PLAYED,
        CarRouteFactory.RADIO,
    ).map(carMediaItemFactory::section)
}
