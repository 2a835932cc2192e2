/*
 * Exposes one string constant whose name and value are both ROUTE.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui

public object VideoDestinationArgument {
    public const val ROUTE: String = "ROUTE"
}
