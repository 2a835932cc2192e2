/*
 * Names the argument keys for the podcast destination's route and theme type.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui

public object DestinationArgument {
    public const val ROUTE: String = "ROUTE"
    public const val THEMETYPE: String = "THEMETYPE"
}
