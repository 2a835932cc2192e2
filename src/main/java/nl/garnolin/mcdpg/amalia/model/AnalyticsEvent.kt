package nl.garnolin.mcdpg.amalia.model

/**
 * An analytics event the player passes on to its state listeners, identified by [name].
 */
class AnalyticsEvent(val name: String)
