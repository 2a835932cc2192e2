/*
 * Maps each section path to its fixed title. The keys are the full ids with their leading slash,
 * so a podcast or play id finds no title.
 */
package nl.garnolin.mcdpg.amalia.car.ui.router

/**
 * The titles of the browse tree's sections by path, as shown in the car and sent with screen views.
 */
class CarRouterTitles {
    val values: Map<String, String> = mapOf(
        CarRouteFactory.HOME to "Podcasts",
        CarRouteFactory.NEW_EPISODES to "Nieuwe afleveringen",
        CarRouteFactory.RECENTLY_PLAYED to "Verder luisteren",
        CarRouteFactory.RADIO to "Radio",
    )
}
